/*
 * Negative button of the exit prompt built by BackClickListener: it only marks the activity result
 * as cancelled and leaves the app running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

    private BackClickListener listener;

    CancelListener(BackClickListener l) {
        this.listener = l;
    }

    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.setResult(Activity.RESULT_CANCELED);
    }

}
