/*
 * Close button handler for the commodity detail error dialog; a press finishes the activity behind
 * the detail page view that the dialog's host holds.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class DetailCloseListener implements android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialoginterface, int i) {
		CommodityDetailPageView.getActivity(outer.host.view).finish();
	}

	private CommodityDetailErrorDialog outer;

	DetailCloseListener(CommodityDetailErrorDialog commoditydetailerrordialog) {
		outer = commoditydetailerrordialog;
	}
}
