/*
 * Load hook that passes the page's current page data to its activity's showHtmlInfo; it makes no
 * request itself.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class PageReloadCallback implements LoadCallback {
    private WeiboDetailPageView page;

    public PageReloadCallback(WeiboDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onLoad() {
        WeiboDetailPageView.getActivity(this.page).showHtmlInfo(WeiboDetailPageView.getPageData(this.page));
    }
}
