/*
 * Retry button handler for the commodity detail error dialog: it shows the page's progress dialog,
 * then runs the page's refresh task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class DetailRetryListener implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialoginterface, int i) {
		CommodityDetailPageView.getProgressDialog(outer.host.view).show();
		(new Thread(CommodityDetailPageView.getRefreshTask(outer.host.view))).start();
	}

	private CommodityDetailErrorDialog outer;

	DetailRetryListener(CommodityDetailErrorDialog commoditydetailerrordialog) {
		outer = commoditydetailerrordialog;
	}
}
