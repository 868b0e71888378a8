package unnamed;

import www.ml43jianfei.client1088793.view.CListGalleryView;

/**
 * Resume callback that shows the activity's list info from the view's current list data.
 */
public final class GalleryDataLoadedCallback implements LoadCallback {

    private CListGalleryView galleryView;

    public GalleryDataLoadedCallback(CListGalleryView cListGalleryView) {
        galleryView = cListGalleryView;
    }

    @Override
    public final void onLoad() {
        CListGalleryView.getActivity(galleryView).showListInfo(CListGalleryView.getListData(galleryView));
    }

}
