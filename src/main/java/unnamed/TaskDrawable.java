package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * The placeholder an ImageView shows while its picture downloads; it remembers the download, so
 * that a newer request for the same view can find and cancel it.
 */
public class TaskDrawable extends BitmapDrawable {
    private final WeakReference<ImageDownloadTask2> task;

    public TaskDrawable(Bitmap placeholder, ImageDownloadTask2 task) {
        super(null, placeholder);
        this.task = new WeakReference<ImageDownloadTask2>(task);
    }

    /**
     * The download, or null once it has been collected.
     */
    public ImageDownloadTask2 getTask() {
        return task.get();
    }
}
