/*
 * Reload callback for the gallery view that passes each reload request straight to
 * CListGalleryView.reload.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryUpdateCallback implements ReloadCallback {

    private CListGalleryView galleryView;

    public GalleryUpdateCallback(CListGalleryView cListGalleryView) {
        galleryView = cListGalleryView;
    }

    @Override
    public final void onReload() {
        CListGalleryView.reload(galleryView);
    }

}
