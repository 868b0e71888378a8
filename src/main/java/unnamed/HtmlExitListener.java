/*
 * Exit confirmation for the browser screen, which holds the activity directly: it sets RESULT_OK,
 * calls the application's cleanUp and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.HtmlModeActivity;
import www.ml43jianfei.client1088793.MyApplication;

public final class HtmlExitListener implements DialogInterface.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlExitListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.cleanUp();
        // Nothing runs after System.exit, so the result and cleanUp come first.
        System.exit(0);
    }

}
