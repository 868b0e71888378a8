/*
 * On each touch event, turns touch handling of the activity's mainContainer off while the page is
 * busy and the picture gallery is not on its first item, and turns it back on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class PageTouchListener implements TouchCallback {

	private WeShopDetailPageView pageView;
	
	public PageTouchListener(WeShopDetailPageView pageview) {
		this.pageView = pageview;
	}
	
	@Override
	public final void onTouchEvent(MotionEvent e) {
		if(WeShopDetailPageView.isBusy(pageView) && WeShopDetailPageView.getGoodsPicture(pageView).getSelectedItemPosition() != 0)
			WeShopDetailPageView.getActivity(pageView).mainContainer.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(pageView).mainContainer.setTouchable(true);
	}
}
