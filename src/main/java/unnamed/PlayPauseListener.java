/*
 * If the player is playing, pauses it and shows the play icon. Otherwise starts it and shows the
 * pause icon, so the button always shows what the next tap will do.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.MediaPlayerActivity;
import www.ml43jianfei.client1088793.R;

public final class PlayPauseListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
