/*
 * Negative button handler for a dialog on the browser screen: it only sets the activity result to
 * RESULT_CANCELED and leaves the activity and process running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.HtmlModeActivity;

public final class HtmlCancelListener implements DialogInterface.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlCancelListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }

}
