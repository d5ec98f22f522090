/*
 * Decides what plays after a track finishes, based on the repeat mode, then restarts playback
 * through the view model.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final PlayerViewModel player;

    public PlayerCompletionListener(final PlayerViewModel player)
    {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer)
    {
        final PlayerViewModel player = this.player;

        // Both branches end at play(): ONE_REPEAT reloads the same index, while ALL_REPEAT first
        // advances, wrapping from the last song to index 0.
        switch (player.repeatMode.getValue())
        {
            case ONE_REPEAT:
            {
                // the current song is played again
                break;
            }
            case ALL_REPEAT:
            {
                player.playNext();
                break;
            }
        }
        player.play();
    }
}
