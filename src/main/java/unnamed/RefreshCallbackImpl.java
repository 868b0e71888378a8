package unnamed;

import www.ml43jianfei.client1088793.view.CListGridImgTxtView;

public final class RefreshCallbackImpl implements RefreshCallback {

    private CListGridImgTxtView grid;

    public RefreshCallbackImpl (CListGridImgTxtView grid)
    {
        this.grid = grid;
    }

    @Override
    public final void onRefresh() {
        // Hands the grid's current response to the activity again.
        grid.getActivity(grid).onResponse(grid.getResponse(grid));
    }

}
