/*
 * Click handler for the icon panel's click area. It opens the icon action held by the page view at
 * click time, through ItemOpener.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class IconClickListener2 implements View.OnClickListener {
	private CommodityDetailUpdater owner;
	IconClickListener2(CommodityDetailUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(View paramView) {
		ItemOpener.launch(this.owner.activity, CommodityDetailPageView.getIconAction(owner.view), null);
	}
}
