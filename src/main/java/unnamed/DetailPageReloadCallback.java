/*
 * Reload callback that starts the CommodityDetailPageView loading again by calling startLoading
 * with the view and the view's own activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class DetailPageReloadCallback implements ReloadCallback
{
    private CommodityDetailPageView view;
    
    public DetailPageReloadCallback(CommodityDetailPageView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onReload()
    {
        CommodityDetailPageView.startLoading(view, CommodityDetailPageView.getActivity(view));
    }
}
