/*
 * Makes the activity's main container touchable while the watched view has focus, and untouchable
 * once it loses focus.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class FocusTouchableListener implements View.OnFocusChangeListener {
	private WeShopDetailPageView view;
	public FocusTouchableListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The container's touchable flag simply mirrors hasFocus.
		if (hasFocus) {
			WeShopDetailPageView.getActivity(view).mainContainer.setTouchable(true);
		} else {
			WeShopDetailPageView.getActivity(view).mainContainer.setTouchable(false);
		}
	}
}
