/*
 * Runs on a worker thread to fetch one page of gallery data through AddressApi and store it on the
 * view. On success it hands off to the view's data-loaded path; otherwise it posts a status task
 * or an error task to the view's handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {

    final CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView cListGalleryView) {
        galleryView = cListGalleryView;
    }

    @Override
    public final void run() {
        // Set first so the scroll and selection listeners don't start a second load; on success it
        // stays set here, and GalleryRefreshTask clears it at its end.
        CListGalleryView.setLoading(galleryView, true);
        try {
            CListGalleryView.setListData(galleryView, AddressApi.loadList(
                    CListGalleryView.getActivity(galleryView),
                    CListGalleryView.getRequestKey(galleryView), "",
                    CListGalleryView.getPage(galleryView), 0,
                    CListGalleryView.getRequestParams(galleryView)));
            CListGalleryView.setFirstLoad(galleryView, false);
            CListGalleryView.getProgressDialog(galleryView).dismiss();
            // A reply that arrives but reports failure is cleared from loading and passed, with
            // its message, to GalleryLoadStatusTask on the handler.
            if (!CListGalleryView.getListData(galleryView).statusInfo.success) {
                StatusInfo status = CListGalleryView.getListData(galleryView).statusInfo;
                final String message = CListGalleryView.getListData(galleryView).statusInfo.message;
                CListGalleryView.setLoading(galleryView, false);
                galleryView.handler.post(new GalleryLoadStatusTask(this,
                        status, message));
            } else {
                CListGalleryView.onDataLoaded(galleryView);
            }
        } catch (Exception e) {
            // Any exception while loading or storing closes the progress dialog, clears the
            // loading flag and queues the error dialog with its retry option.
            CListGalleryView.getProgressDialog(galleryView).dismiss();
            CListGalleryView.setLoading(galleryView, false);
            galleryView.handler.post(new GalleryErrorTask(this, e));
        }
    }
}
