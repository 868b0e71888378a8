/*
 * Load callback that has the list view's base activity show list info built from the view's
 * current result.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListView;

public final class ListResumeCallback implements LoadCallback {

    private CListView listView;

    public ListResumeCallback(CListView cListView) {
        this.listView = cListView;
    }

    @Override
    public final void onLoad() {
        CListView.getBaseActivity(this.listView).showListInfo(CListView.getResult(this.listView));
    }

}
