/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent from the stored
 * activity. If no installed app can handle it, startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenUrlListener implements DialogInterface.OnClickListener {
	private String url;
	private Activity activity;
	public OpenUrlListener(String url, Activity activity) {
	    this.url = url;
	    this.activity = activity;
	}
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
