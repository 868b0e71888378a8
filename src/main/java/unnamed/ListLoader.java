/*
 * Background task that fetches one page of the grid view's list. It marks the view as running,
 * loads the request's source id, current page and action parameter through AddressApi, and stores
 * the result on the view. A failed status is posted to the view's handler as a ResultPoster. An
 * exception dismisses the progress dialog, clears the running flag and posts an error dialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGridView;

public final class ListLoader implements Runnable {
    
    final CListGridView listView;
    
    public ListLoader(CListGridView listgridview) {
        listView = listgridview;
    }
    
    public void run() {
        // Set before loading; LoadMoreScrollListener2 checks this flag so a second page load is
        // not started while one runs.
        CListGridView.setRunning(listView, true);

        try {
            CListGridView.setResult(listView,
                                    AddressApi.loadList(CListGridView.getActivity(listView),
                                                              CListGridView.getRequest(listView).sourceId, "",
                                                              CListGridView.getPage(listView), 0,
                                                              CListGridView.getRequest(listView).actionParam));
            
            CListGridView.setFetched(listView, false);
            if (!CListGridView.getResult(listView).statusInfo.success) {
                StatusInfo status = CListGridView.getResult(listView).statusInfo;
                String     message          = CListGridView.getResult(listView).statusInfo.message;
                // The status is handed to the view's handler so the UI work runs there, not on
                // this worker thread.
                CListGridView.getHandler(listView).post(new ResultPoster(this, status, message));
            } else {
                CListGridView.showResult(listView);
            }
        } catch (Exception e) {
            CListGridView.getProgressDialog(listView).dismiss();
            CListGridView.setRunning(listView, false);
            // The error dialog's retry button starts this same loader again.
            CListGridView.getHandler(listView).post(new ErrorDialogRunnable3(this, e));
        }
    }
}
