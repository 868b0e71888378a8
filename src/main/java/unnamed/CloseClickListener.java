/*
 * Closes the media player screen by finishing the activity it was given, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
