/*
 * Posted by HtmlLoadTask when the fetched page reports failure, and runs on the handler's thread.
 * It gives that status and the page's activity to showStatus.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

final class ResultPostTask implements Runnable {
    private HtmlLoadTask outer;
    private StatusInfo result;

    ResultPostTask(HtmlLoadTask outer, StatusInfo result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        this.outer.page.showStatus(WeiboDetailPageView.getActivity(this.outer.page), this.result);
    }
}
