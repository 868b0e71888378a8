/*
 * Load callback that passes the CommodityDetailPageView's stored result, as DetailPageLoadTask
 * last set it, to the view's activity through showHtmlInfo.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class DetailPageLoadCallback implements LoadCallback
{
    private CommodityDetailPageView view;
    
    public DetailPageLoadCallback(CommodityDetailPageView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onLoad()
    {
        CommodityDetailPageView.getActivity(view).showHtmlInfo(CommodityDetailPageView.getResult(view));
    }
}
