package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image download the pool refused; ImageLoader keeps it in pendingTasks and ImageDownloadTask2
 * starts it again, with the same arguments, after another download has finished.
 */
final class PendingDownload {
	final ImageLoader loader;
	final ImageDownloadTask2 task;
	final Context context;
	final String url;
	final Bitmap placeholder;
	final int width;
	final int height;
	final String e;
	final int mode;

	PendingDownload(ImageLoader loader, ImageDownloadTask2 task, Context context, String url, Bitmap placeholder,
			int width, int height, String e, int mode) {
		this.loader = loader;
		this.task = task;
		this.context = context;
		this.url = url;
		this.placeholder = placeholder;
		this.width = width;
		this.height = height;
		this.e = e;
		this.mode = mode;
	}
}
