/*
 * Toggles the item's favourite state on tap. Only when checkLogin passes does it show the progress
 * dialog and start FavWorker on a new thread; FavWorker dismisses the dialog.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;
	public FavClickListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.checkLogin(view)) {
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new FavWorker(this)).start();
		}
	}
}
