/*
 * Runs on a worker thread to fetch one page of the list view's data and route the outcome: a
 * failed status goes to the handler as ShowResultRunnable2, an exception as an error dialog, and
 * success to showResult.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListFullView;

public final class PageLoadTask implements Runnable {

	final CListFullView view;

	public PageLoadTask(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Set first so ListScrollListener starts no second load meanwhile; this method clears it
		// only on exception.
		CListFullView.setRequesting(view, true);
		try {
			CListFullView.setResult(
					view,
					AddressApi.loadList(CListFullView.getContext(view), CListFullView.getUrl(view),
							"", CListFullView.getPage(view), 0, CListFullView.getParams(view)));
			
			CListFullView.setPending(view, false);
			if (!CListFullView.getResult(view).statusInfo.success) {
				StatusInfo status = CListFullView.getResult(view).statusInfo;
				String text = CListFullView.getResult(view).statusInfo.message;
				CListFullView.getHandler(view).post(new ShowResultRunnable2(this, status, text));
			} else {
				CListFullView.showResult(view);
			}
		} catch (Exception e) {
			CListFullView.setRequesting(view, false);
			CListFullView.getHandler(view).post(new ErrorDialogRunnable2(this, e));
		}
	}
}
