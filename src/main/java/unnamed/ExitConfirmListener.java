/*
 * Positive button of the exit prompt from BackClickListener: it sets RESULT_OK, runs the
 * application's cleanUp and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import www.ml43jianfei.client1088793.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    private BackClickListener listener;

    ExitConfirmListener(BackClickListener l) {
        this.listener = l;
    }

    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.cleanUp();
        // System.exit stops the process at once, so cleanUp has to run before it.
        System.exit(0);
    }

}
