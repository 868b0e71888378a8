package unnamed;

import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public PlayerPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		activity = mediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer mediaplayer) {
        // 8 is View.GONE and 0 is View.VISIBLE: hide the loading indicator and show the time label
        // once the media is ready.
        MediaPlayerActivity.getLoadingView(activity).setVisibility(8);
        MediaPlayerActivity.getTimeText(activity).setVisibility(0);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        
        mediaplayer.start();
        // Every call adds one more repeating task; the first tick comes one second after playback
        // starts, then one per second.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new PlaybackTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
