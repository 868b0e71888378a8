/*
 * Click handler for the detail page's buy button. It opens the product action that the page view
 * holds at click time, through ItemOpener, from the updater's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class BuyButtonClickListener implements View.OnClickListener {
	private CommodityDetailUpdater owner;
	BuyButtonClickListener(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		ItemOpener.launch(this.owner.activity, CommodityDetailPageView.getProductAction(this.owner.view),
				null);
	}
}
