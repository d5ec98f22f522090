/*
 * Restores the PLAYING state when a seek finishes, which clears the LOADING state that a remote
 * seek sets.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlayerSeekListener implements MediaPlayer.OnSeekCompleteListener
{
    public final PlayerViewModel player;

    public PlayerSeekListener(final PlayerViewModel player)
    {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(final MediaPlayer mediaPlayer)
    {
        final PlayerViewModel player = this.player;

        // A seek done while paused leaves PAUSED in place instead of showing playback as running.
        if (player.playbackState.getValue() != PlaybackState.PAUSED)
        {
            player.playbackState.setValue(PlaybackState.PLAYING);
        }
    }
}
