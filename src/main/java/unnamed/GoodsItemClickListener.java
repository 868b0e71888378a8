/*
 * Row click handler for the goods list. It opens the bound item's action through ItemOpener, from
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener implements View.OnClickListener {
	private GoodsAdapter adapter;
	private GoodsItem item;
	GoodsItemClickListener(GoodsAdapter goodsAdapter,
			GoodsItem goodsItem) {
		adapter = goodsAdapter;
		item = goodsItem;
	}

	public final void onClick(View paramView) {
		ItemOpener.launch(adapter.activity, this.item.action, null);
	}
}
