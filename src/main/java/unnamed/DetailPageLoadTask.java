/*
 * Fetches the detail page HTML for a CommodityDetailPageView and stores the result on that view.
 * The view's loading flag guards the work: while it is set, run does nothing. The action on the
 * view supplies the zone, action and source ids for AddressApi.getHtmlPageInfo. A successful
 * status hands the HTML to setUI and dismisses the progress dialog. A failed status posts
 * CommodityDetailUpdater2 to the view's handler, and an exception clears the flag, dismisses the
 * dialog and posts CommodityDetailErrorDialog.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class DetailPageLoadTask implements Runnable {

    final CommodityDetailPageView view;

    public DetailPageLoadTask(CommodityDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!CommodityDetailPageView.isLoading(view)) {

            CommodityDetailPageView.setLoading(view, true);

            AddressApi.log("ZhuiDebug", "StartLoadingHtml");

            try {

                CommodityDetailPageView
                        .setResult(view, AddressApi.getHtmlPageInfo(CommodityDetailPageView.getActivity(view),
                                CommodityDetailPageView.getAction(view).zoneId,
                                CommodityDetailPageView.getAction(view).actionId,
                                CommodityDetailPageView.getAction(view).sourceId, "", 1, 0, "", "",
                                200, CommodityDetailPageView.getAction(view), true));

                AddressApi.log("ZhuiDebug", "EndLoadingHtml");

                if (!CommodityDetailPageView.getResult(view).statusInfo.success) {

                    // Captured in a local before posting, so the updater keeps this status even if
                    // the view's result is replaced later.
                    StatusInfo error = CommodityDetailPageView.getResult(view).statusInfo;
                    CommodityDetailPageView.getHandler(view).post(new CommodityDetailUpdater2(this, error));
                } else {
                    view.setUI(CommodityDetailPageView.getActivity(view),
                            CommodityDetailPageView.getResult(view).html);
                    CommodityDetailPageView.getProgressDialog(view).dismiss();
                }

            } catch (Exception ex) {
                CommodityDetailPageView.setLoading(view, false);
                CommodityDetailPageView.getProgressDialog(view).dismiss();
                CommodityDetailPageView.getHandler(view).post(new CommodityDetailErrorDialog(this , ex));
            }
        }
    }
}
