/*
 * Turns user drags on the seek bar into seeks on the media player and ignores progress changes
 * made by code.
 */
package unnamed;

import android.widget.SeekBar;

import www.ml43jianfei.client1088793.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The progress fraction is scaled to the duration, so progress 25 of max 100 on a
            // 200000 ms clip seeks to 50000 ms. Multiplying by 1.0 stops the division from
            // truncating to zero.
            MediaPlayerActivity.getPlayer(activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
