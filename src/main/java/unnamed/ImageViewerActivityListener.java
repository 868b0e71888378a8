/*
 * Dialog button handler that opens ImageViewerActivity from the stored activity and passes the
 * stored id as the "SourceID" extra. It does this whichever button is pressed, and it ignores the
 * dialog argument.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerActivityListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;
	public ImageViewerActivityListener(Activity activity, String id) {
	    this.activity = activity;
	    sourceId = id;
	}
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }
}
