package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a picture in the background and makes it the background of a view. The picture is given
 * by URL or, for pictures the app does not bundle (such as "tab_3"), by its name on the server.
 * A picture that cannot be loaded leaves the background as it was.
 */
public final class ImageLoadTask extends AsyncTask {
	private final Activity activity;
	private final View view;
	private final String url;

	public ImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return NetClient.fetchBitmap(activity, AddressApi.getImageUrl(activity, url, 0, 0));
		} catch (Exception e) {
			AddressApi.log("ImageLoadTask", url + ": " + e.getMessage());
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		if (result != null) {
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) result));
		}
	}
}
