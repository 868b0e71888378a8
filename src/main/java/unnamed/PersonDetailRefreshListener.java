package unnamed;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

/**
 * Shows the page's title and menu in the activity again each time it comes back to the front.
 */
public final class PersonDetailRefreshListener implements LoadCallback {

    private PersonDetailPageView view;

    public PersonDetailRefreshListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        PersonDetailPageView.getActivity(this.view).showHtmlInfo(
                PersonDetailPageView.getResult(this.view));
    }
}
