/*
 * Polls the player every 500 ms on the handler's looper, and publishes the duration, the position
 * and their formatted text while a track is playing.
 */
package app.player;

import app.util.AppInfo;

public class ProgressUpdater implements Runnable
{
    public final PlayerViewModel owner;

    public ProgressUpdater(final PlayerViewModel owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (this.owner.mediaPlayer != null)
        {
            // Values stay frozen while paused, loading or stopped, because the player is queried
            // only in PLAYING.
            if (this.owner.playbackState.getValue() == PlaybackState.PLAYING)
            {
                final int totalDuration = this.owner.mediaPlayer.getDuration();
                final int currentPosition = this.owner.mediaPlayer.getCurrentPosition();

                this.owner.duration.postValue(totalDuration);
                this.owner.position.postValue(currentPosition);

                this.owner.positionText.postValue(AppInfo.formatTime(currentPosition));
                // Shows remaining time: a 200000 ms track at 50000 ms shows the formatted value of
                // 150000.
                this.owner.durationText.postValue(AppInfo.formatTime(totalDuration - currentPosition));
            }
        }
        // The runnable reposts itself even when nothing was read, which keeps the loop alive for
        // later playback.
        this.owner.handler.postDelayed(this, 500);
    }
}
