/*
 * Loads the detail page's HTML on a worker thread. A loading flag on the page keeps runs from
 * overlapping. The fetched info is stored on the page, and then either the HTML is shown or the
 * failed status is posted to the page's handler as a ResultPostTask. On an exception the flag is
 * cleared, the progress dialog is dismissed and ErrorDialogTask3 is posted.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class HtmlLoadTask implements Runnable {
    final WeiboDetailPageView page;

    public HtmlLoadTask(WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // A run that finds the flag already set returns at once and leaves the dialog alone.
        if(!WeiboDetailPageView.isLoading(this.page)) {
            WeiboDetailPageView.setLoading(this.page, true);
            AddressApi.log("ZhuiDebug", "StartLoadingHtml");

            try {
                // The ids and action parameter come from the page's request; the 1, 0, two empty
                // strings, 200 and true are passed as given.
                WeiboDetailPageView.setHtmlInfo(this.page, AddressApi.getHtmlPageInfo(WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getRequest(this.page).zoneId, WeiboDetailPageView.getRequest(this.page).actionId, WeiboDetailPageView.getRequest(this.page).sourceId, WeiboDetailPageView.getRequest(this.page).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getRequest(this.page), true));
                AddressApi.log("ZhuiDebug", "EndLoadingHtml");
                if(!WeiboDetailPageView.getPageData(this.page).statusInfo.success) {
                    StatusInfo status = WeiboDetailPageView.getPageData(this.page).statusInfo;
                    // The status is handed to the handler so showStatus runs on the handler's
                    // thread, not this worker.
                    WeiboDetailPageView.getHandler(this.page).post(new ResultPostTask(this, status));
                } else {
                    WeiboDetailPageView.showHtmlContent(this.page, WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getPageData(this.page).html);
                    WeiboDetailPageView.setLoading(this.page, false);
                    WeiboDetailPageView.getProgressDialog(this.page).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared so that a later run can pass the guard above.
                WeiboDetailPageView.setLoading(this.page, false);
                WeiboDetailPageView.getProgressDialog(this.page).dismiss();
                WeiboDetailPageView.getHandler(this.page).post(new ErrorDialogTask3(this, e));
            }
        }

    }
}
