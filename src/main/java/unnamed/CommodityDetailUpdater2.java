/*
 * Runnable that opens the detail page's action menu for the given StatusInfo, using the activity
 * looked up from the task's view.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

final class CommodityDetailUpdater2 implements Runnable {

	private DetailPageLoadTask host;
	
	private StatusInfo detail;

	CommodityDetailUpdater2(DetailPageLoadTask task,StatusInfo menuData) {
		host = task;
		detail = menuData;
	}

	@Override
	public final void run() {
		host.view.showActionMenu(CommodityDetailPageView.getActivity(host.view),detail);
	}
}
