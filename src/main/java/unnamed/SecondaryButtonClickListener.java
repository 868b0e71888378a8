/*
 * Click handler for the link panel. It opens the link action that the page view holds when tapped,
 * through ItemOpener, from the updater's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class SecondaryButtonClickListener implements View.OnClickListener {
	private CommodityDetailUpdater owner;
	SecondaryButtonClickListener(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		ItemOpener.launch(this.owner.activity, CommodityDetailPageView.getLinkAction(owner.view), null);
	}
}
