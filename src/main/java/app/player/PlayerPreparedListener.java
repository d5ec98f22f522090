/*
 * Starts a remotely loaded track once asynchronous preparation finishes, and marks the state
 * PLAYING.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final PlayerViewModel player;

    public PlayerPreparedListener(final PlayerViewModel player)
    {
        this.player = player;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer)
    {
        // postValue queues the update for the main thread, so observers see PLAYING shortly after
        // start() runs.
        this.player.playbackState.postValue(PlaybackState.PLAYING);

        mediaPlayer.start();
    }
}
