/*
 * Plays one media address in a window of its own. onCreate only wires the controls and registers
 * this activity for its surface's callbacks. The player is opened on the first surfaceCreated and
 * prepared asynchronously. Failures while opening, and errors the player reports, both go to
 * showError. The player, handler and scheduler live as long as the activity and are stopped in
 * onDestroy, while static accessors give the listener classes access to them.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;
import unnamed.PlayerPreparedListener;

/**
 * Plays a video or sound (the "SourceID" extra, an address the media player reads) with
 * play/pause, a position bar and the time played. Once prepared, PlayerPreparedListener starts
 * playing and a ticker updates the bar every second.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnErrorListener {
	/**
	 * Bound to the main thread, since the activity is constructed there, so posted updates can
	 * touch views.
	 */
	private Handler handler = new Handler();
	/**
	 * Created once with the activity and released in onDestroy, so it cannot be used after that.
	 */
	private MediaPlayer player = new MediaPlayer();
	/**
	 * Set once the media has been opened; a surface made again (back from the background) only
	 * gets the picture.
	 */
	private boolean opened = false;
	/**
	 * A single thread, so ticks run one at a time and off the main thread.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private View loadingView;
	private ImageView playButton;
	private SeekBar progressBar;
	private TextView timeText;
	private TextView titleText;

	public static Handler getHandler(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.handler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.scheduler;
	}

	public static View getLoadingView(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.loadingView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.playButton;
	}

	/**
	 * Hands out the seek bar through its ProgressBar supertype.
	 */
	public static ProgressBar getProgressBar(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.progressBar;
	}

	public static TextView getTimeText(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity mediaPlayerActivity) {
		return mediaPlayerActivity.titleText;
	}

	/**
	 * Milliseconds as "m:ss", or "h:mm:ss" from an hour on: 95000 gives "1:35".
	 */
	public static String formatTime(int millis) {
		// Integer division drops the part-second: 95999 ms is 95 s, which gives "1:35".
		int seconds = millis / 1000;
		if (seconds >= 3600) {
			// 3725000 ms is 3725 s, which gives 1 hour, 3725 / 60 % 60 = 2 minutes and 5 seconds,
			// so "1:02:05".
			return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
		}
		// Minutes are not wrapped below an hour, so 3599 s shows as "59:59".
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		// Must be called before setContentView, because Android refuses window features after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		playButton = (ImageView) findViewById(R.id.media_play);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		playButton.setOnClickListener(new PlayPauseListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
	}

	/**
	 * The picture has somewhere to go: the first time, the media is opened and prepared.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// Runs before the opened check because surfaceDestroyed detaches the display, so a surface
		// made again must be reattached.
		player.setDisplay(holder);
		if (opened) {
			return;
		}
		// Set before the try block, so a failed open is not retried when a later surface appears.
		opened = true;
		try {
			// The stream type, source and listeners are set while the player is idle. They must
			// precede prepareAsync so that the prepared or error callback is not missed.
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(getIntent().getStringExtra("SourceID"));
			player.setOnPreparedListener(new PlayerPreparedListener(this));
			player.setOnErrorListener(this);
			// Returns at once; PlayerPreparedListener takes over when preparation finishes.
			player.prepareAsync();
		} catch (Exception e) {
			// The toast shows the exception's message after the "wrong" text.
			showError(e.getMessage());
		}
	}

	/**
	 * A size or format change needs nothing, because the display stays attached.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// With no display the player keeps going with sound only until a new surface is attached.
		player.setDisplay(null);
	}

	/**
	 * The media could not be read or played.
	 */
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		// The toast shows the numeric error code. Returning true marks the error as handled, so
		// the player does not go on to call a completion listener.
		showError(String.valueOf(what));
		return true;
	}

	private void showError(String message) {
		// Hides the loading indicator so it does not keep spinning over the failure.
		loadingView.setVisibility(View.GONE);
		Toast.makeText(this, getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		// The ticker and the posted updates are stopped first, so no new tick or queued update
		// starts on a released player.
		scheduler.shutdownNow();
		// A null token removes every pending callback and message.
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}
}
