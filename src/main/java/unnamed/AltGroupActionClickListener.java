/*
 * Handles a click on the detail page's group action. Once WeShopDetailPageView.checkLogin passes,
 * it opens the owner shop's groupAction through ItemOpener in the page's activity.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class AltGroupActionClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public AltGroupActionClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		if(WeShopDetailPageView.checkLogin(pageView))
			ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailData(pageView).ownerShop.groupAction, null);
	}
}
