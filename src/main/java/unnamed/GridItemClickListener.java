/*
 * Click handler for an ordinary bottom-grid tile that opens its ActionItem through ItemOpener with
 * the adapter's context and no inner item.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener {
	
	private ActionItem item;
	private BottomGridAdapter adapter;
	
	GridItemClickListener(BottomGridAdapter adapter, ActionItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		ItemOpener.launchFromContext(adapter.context, item, null);
	}

}
