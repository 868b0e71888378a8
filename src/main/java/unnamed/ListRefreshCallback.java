package unnamed;

import www.ml43jianfei.client1088793.view.CListView;

/**
 * Shows the activity's list info from the list view's current data.
 */
public final class ListRefreshCallback implements RefreshCallback {

    private CListView listView;

    public ListRefreshCallback(CListView cListView) {
        this.listView = cListView;
    }

    @Override
    public final void refresh() {
        CListView.getActivity(this.listView).showListInfo(CListView.getListData(this.listView));
    }

}
