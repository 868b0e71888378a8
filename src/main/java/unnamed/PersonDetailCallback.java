/*
 * Routes both the refresh event and the reload event of the person detail page to one action:
 * restarting the load through PersonDetailPageView.startLoading with the page's activity.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

public final class PersonDetailCallback implements RefreshListener, ReloadCallback {
    private PersonDetailPageView view;

    public PersonDetailCallback (PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
    }

    /** Refresh on the menu bar does the same. */
    @Override
    public final void onReload() {
        onRefresh();
    }
}
