/*
 * Opens BaseActivity with two extras: the detail data's itemDetails under "Pictures", and under
 * "ActionItem" a new ActionItem whose actionType is 200002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class PictureClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public PictureClickListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetailData(pageView).itemDetails);
		
		// Only actionType is set on this ActionItem; its other fields keep their defaults.
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
