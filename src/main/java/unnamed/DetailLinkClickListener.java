/*
 * Opens the owner shop's detailLink through ItemOpener when clicked. No login check is made first.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class DetailLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public DetailLinkClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailData(pageView).ownerShop.detailLink, null);
	}
}
