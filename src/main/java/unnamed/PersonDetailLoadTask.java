/*
 * Loads the person detail page and routes the outcome. A successful result is rendered as HTML, a
 * failed status is posted to the view's handler as a status update, and an exception is posted as
 * an error dialog. The loading flag on the view keeps a second run from starting while one is in
 * progress.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView detailView;

    public PersonDetailLoadTask(PersonDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void run() {
        // A run that starts while the flag is set returns at once and touches nothing.
        if(!PersonDetailPageView.isLoading(this.detailView)) {
            PersonDetailPageView.setLoading(this.detailView, true);
            AddressApi.log("ZhuiDebug", "StartLoadingHtml");

            try {
                // Every request field comes from the view's request params. The result is stored
                // on the view and then read back below.
                PersonDetailPageView.setResult(detailView,AddressApi.getHtmlPageInfo(PersonDetailPageView.getActivity(this.detailView), PersonDetailPageView.getRequestParams(this.detailView).zoneId, PersonDetailPageView.getRequestParams(this.detailView).actionId, PersonDetailPageView.getRequestParams(this.detailView).sourceId, PersonDetailPageView.getRequestParams(this.detailView).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getRequestParams(this.detailView), true));
                AddressApi.log("ZhuiDebug", "EndLoadingHtml");
                if(!PersonDetailPageView.getResult(detailView).statusInfo.success) {
                    StatusInfo status = PersonDetailPageView.getResult(detailView).statusInfo;
                    PersonDetailPageView.getHandler(this.detailView).post(new PersonDetailUpdateTask(this, status));
                } else {
                    // The HTML is rendered before the flag is cleared and the loading dialog is
                    // dismissed.
                    PersonDetailPageView.showHtmlContent(this.detailView, PersonDetailPageView.getActivity(this.detailView), PersonDetailPageView.getResult(detailView).html);
                    PersonDetailPageView.setLoading(this.detailView, false);
                    PersonDetailPageView.getLoadingDialog(detailView).dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The flag is reset and the loading dialog closed before the error dialog is
                // posted, so a retry is not blocked by the flag.
                PersonDetailPageView.setLoading(this.detailView, false);
                PersonDetailPageView.getLoadingDialog(detailView).dismiss();
                PersonDetailPageView.getHandler(this.detailView).post(new PersonDetailErrorTask(this, ex));
            }
        }

    }
}
