/*
 * Updates the time label and the progress bar from the player's position; PlaybackTicker posts it
 * once each second.
 */
package unnamed;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

final class ProgressUpdater
implements Runnable
{
	private PlaybackTicker owner;
	
ProgressUpdater(PlaybackTicker playbackticker)
{
   owner = playbackticker;
}

public final void run()
{
    // While paused or stopped the label and bar keep their last values.
    if(MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying())
    {
        // The position is held as a float so the ratio below is computed in floating point.
        float f = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
        int i = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
        MediaPlayerActivity.getTimeText(owner.owner.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)f)).append(" / ").append(MediaPlayerActivity.formatTime(i)).toString());
        // Example: position 30000 ms, duration 120000 ms and a bar maximum of 100 give progress
        // 25.
        int j = (int)((f / (float)i) * (float)MediaPlayerActivity.getProgressBar(owner.owner.activity).getMax());
        MediaPlayerActivity.getProgressBar(owner.owner.activity).setProgress(j);
    }
}
}
