package unnamed;

import www.ml43jianfei.client1088793.view.PersonDetailPageView;

/**
 * Rebinds the current person data to the detail adapter each time loading completes.
 */
public final class PersonDetailRefreshListener implements LoadCallback {

    private PersonDetailPageView view;

    public PersonDetailRefreshListener(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        (PersonDetailPageView.getDetailAdapter(this.view)).bind(
                PersonDetailPageView.getPersonData(this.view));
    }
}
