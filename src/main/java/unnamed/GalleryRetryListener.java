/*
 * Handles the retry button of the load-error dialog. It shows the progress dialog again and reruns
 * the view's load task on a new thread, without changing the page number, so the same page is
 * fetched.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGalleryView;

final class GalleryRetryListener implements DialogInterface.OnClickListener {
    private GalleryErrorTask errorTask;

    GalleryRetryListener(GalleryErrorTask galleryErrorTask) {
        this.errorTask = galleryErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CListGalleryView.getProgressDialog(this.errorTask.loadTask.galleryView).show();
        new Thread(
                CListGalleryView.getLoadTask(this.errorTask.loadTask.galleryView))
                .start();
    }
}
