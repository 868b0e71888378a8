/*
 * Keeps the main container touchable only while the first item of the watched adapter view is
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private WeShopDetailPageView view;
	public ItemSelectedListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
		// Selecting position 0 turns touch on. Selecting any later position, such as 2, turns it
		// off.
		if (position == 0) {
			WeShopDetailPageView.getActivity(view).mainContainer.setTouchable(true);
		} else {
			WeShopDetailPageView.getActivity(view).mainContainer.setTouchable(false);
		}
	}

	/**
	 * Nothing changes when the selection clears, so the last touchable state stays.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
