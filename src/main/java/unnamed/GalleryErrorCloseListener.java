/*
 * Handles the close button of the load-error dialog by finishing the activity that hosts the
 * gallery, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import www.ml43jianfei.client1088793.view.CListGalleryView;

final class GalleryErrorCloseListener implements DialogInterface.OnClickListener {
    private GalleryErrorTask errorTask;

    GalleryErrorCloseListener(GalleryErrorTask galleryErrorTask) {
        errorTask = galleryErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    	CListGalleryView.getActivity(errorTask.loadTask.galleryView).finish();
    }
}
