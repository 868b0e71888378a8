/*
 * Reload hook that reruns the page's loadDetail, passing the page's activity as the context.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class PageRefreshCallback implements ReloadCallback {
    private WeiboDetailPageView page;

    public PageRefreshCallback(WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onReload() {
        WeiboDetailPageView.loadDetail(this.page, WeiboDetailPageView.getActivity(this.page));
    }
}
