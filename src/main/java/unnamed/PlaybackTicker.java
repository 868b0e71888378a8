/*
 * Scheduled task that hands each tick to the activity's handler as a ProgressUpdater, so the
 * updater runs on that handler's thread rather than the scheduler's.
 */
package unnamed;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

final class PlaybackTicker
        implements Runnable
{
    final PlayerPreparedListener owner;

    PlaybackTicker(PlayerPreparedListener playerpreparedlistener)
    {
        owner = playerpreparedlistener;
    }

    public final void run()
    {
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
    }
}
