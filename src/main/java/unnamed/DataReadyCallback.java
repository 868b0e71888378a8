package unnamed;

import www.ml43jianfei.client1088793.view.CListGridView;

/**
 * On resume, passes the current result to the activity's list info display.
 */
public final class DataReadyCallback implements LoadCallback {
	public void onLoad() {
		CListGridView.getActivity(listView).showListInfo(CListGridView.getResult(listView));
	}

	public DataReadyCallback(CListGridView listgridview) {
		listView = listgridview;
	}

	private CListGridView listView;
}
