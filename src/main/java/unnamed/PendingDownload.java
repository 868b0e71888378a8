package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image download the pool refused; ImageLoader keeps it in pendingTasks and ImageDownloadTask2
 * starts it again, with the same arguments, after another download has finished.
 */
final class PendingDownload {
	final ImageDownloadTask2 task;
	final Context context;
	final String url;
	final int width;
	final int height;
	final String e;
	final int mode;

	PendingDownload(ImageLoader loader, ImageDownloadTask2 task, Context context, String url, Bitmap placeholder,
			int width, int height, String e, int mode) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.width = width;
		this.height = height;
		this.e = e;
		this.mode = mode;
	}
}
