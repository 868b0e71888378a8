/*
 * Dialog button handler that starts ImageViewerActivity from the stored Context, passing the
 * stored id as the "SourceID" extra. It does this for any button and does not use the dialog
 * argument.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import www.ml43jianfei.client1088793.ImageViewerActivity;

public final class ImageViewerContextListener implements DialogInterface.OnClickListener {
	private Context context;
	private String sourceId;
	public ImageViewerContextListener(Context context, String id) {
	    this.context = context;
	    sourceId = id;
	}
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        context.startActivity(intent);
    }
}
