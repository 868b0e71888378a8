/*
 * Builds and shows an alert carrying the load exception's message, with retry and close buttons
 * whose listeners receive this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class CommodityDetailErrorDialog implements Runnable {

	/**
	 * Package-visible so the retry and close listeners can reach the page view through it.
	 */
	final DetailPageLoadTask host;

	private Exception error;

	CommodityDetailErrorDialog(DetailPageLoadTask task,Exception e) {
		host = task;
		error = e;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(host.view)).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new DetailRetryListener(this))
					.setNegativeButton(R.string.close, new DetailCloseListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
