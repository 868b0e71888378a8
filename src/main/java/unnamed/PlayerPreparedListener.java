/*
 * Prepared-callback for the activity's media player. It reveals the playback labels, starts
 * playback and starts the once-per-second progress ticks.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.TimeUnit;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public PlayerPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		activity = mediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer mediaplayer) {
        // Hide the loading indicator and show the time label once the media is ready.
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        // The title is set to the fixed text "film".
        MediaPlayerActivity.getTitleText(activity).setText("film");
        
        mediaplayer.start();
        // The first tick comes 1 s after start, then one every 1 s; nothing here cancels the
        // schedule.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new PlaybackTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
