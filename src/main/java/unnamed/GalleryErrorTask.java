/*
 * Shows the load-error dialog after GalleryLoadTask posts this task to the view's handler, using
 * the exception's message as the text. Retry reloads through GalleryRetryListener, and close
 * finishes the activity through GalleryErrorCloseListener.
 */
package unnamed;

import android.app.AlertDialog;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CListGalleryView;

final class GalleryErrorTask implements Runnable {
    /**
     * Package-visible so both dialog listeners can reach the gallery view through it.
     */
    final GalleryLoadTask loadTask;
    private Exception error;

    GalleryErrorTask(GalleryLoadTask loadTask, Exception exception) {
        this.loadTask = loadTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            new AlertDialog.Builder(
                    CListGalleryView.getActivity(this.loadTask.galleryView))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new GalleryRetryListener(this))
                    .setNegativeButton(R.string.close,
                            new GalleryErrorCloseListener(this)).show();
        } catch (Exception e) {
        }
    }
}
