/*
 * Refreshes the detail page's list for the current tab on a worker thread. After the optional
 * fetch it checks the list's status. On failure it posts ShowDetailTask with that status and
 * dismisses the progress dialog. On success it posts RefreshCommentListTask, so the redraw happens
 * on the handler's thread. An exception is only printed, and the dialog is dismissed.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class PageLoadTask2 implements Runnable {
    final WeiboDetailPageView page;

    public PageLoadTask2(WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            // The tab shown (1 comments, 2 forwards) picks which parameter goes into the list
            // request. Any other tab fetches nothing and checks the list data already held.
            switch(WeiboDetailPageView.getCurrentTab(this.page)) {
                case 1:
                    // Both tabs use the page's base URL and pass false; only the tab's parameter
                    // differs.
                    WeiboDetailPageView.setListInfo(this.page, AddressApi.fetchListInfo(WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getBaseUrl(this.page), WeiboDetailPageView.getParamA(this.page), false));
                    break;
                case 2:
                    WeiboDetailPageView.setListInfo(this.page, AddressApi.fetchListInfo(WeiboDetailPageView.getActivity(this.page), WeiboDetailPageView.getBaseUrl(this.page), WeiboDetailPageView.getParamB(this.page), false));
            }

            // The check runs for every tab, so it reads whatever list data the page holds after
            // the switch.
            if(!WeiboDetailPageView.getListData(this.page).statusInfo.success) {
                StatusInfo status = WeiboDetailPageView.getListData(this.page).statusInfo;
                WeiboDetailPageView.getHandler(this.page).post(new ShowDetailTask(this, status));
                WeiboDetailPageView.getProgressDialog(this.page).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.page).post(new RefreshCommentListTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.page).dismiss();
        }

    }
}
