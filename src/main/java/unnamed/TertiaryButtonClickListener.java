/*
 * Click handler for the detail page's extra button. It opens the button action held by the page
 * view, through ItemOpener, from the updater's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class TertiaryButtonClickListener implements View.OnClickListener {
	private CommodityDetailUpdater owner;
	TertiaryButtonClickListener(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		ItemOpener.launch(this.owner.activity, CommodityDetailPageView.getButtonAction(owner.view), null);
	}
}
