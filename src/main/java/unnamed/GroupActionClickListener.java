package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class GroupActionClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public GroupActionClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The group action opens only after checkLogin returns true. Otherwise the click does
		// nothing.
		if(WeShopDetailPageView.checkLogin(pageView))
			ItemOpener.launch(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDetailData(pageView).ownerShop.groupAction, null);
	}
}
