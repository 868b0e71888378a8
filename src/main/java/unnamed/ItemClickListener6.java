/*
 * Opens a tapped person-detail row by handing its item's data to ItemOpener with the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

final class ItemClickListener6 implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboItem item;
	ItemClickListener6(PersonDetailAdapter adapter, WeiboItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		ItemOpener.launch(adapter.activity, item.data, null);
	}
}
