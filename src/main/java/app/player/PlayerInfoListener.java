/*
 * Maps the media player's buffering start and end events onto the LOADING and PLAYING states, and
 * leaves the state alone while playback is paused.
 */
package app.player;

import android.media.MediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener
{
    public final PlayerViewModel player;

    public PlayerInfoListener(final PlayerViewModel player)
    {
        this.player = player;
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra)
    {
        final PlayerViewModel player = this.player;

        // A paused player keeps PAUSED even if buffering events arrive, so the pause is not
        // overwritten by PLAYING.
        if (player.playbackState.getValue() != PlaybackState.PAUSED)
        {
            switch (what)
            {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                {
                    player.playbackState.setValue(PlaybackState.LOADING);
                    break;
                }
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                {
                    player.playbackState.setValue(PlaybackState.PLAYING);
                    break;
                }
                default:
                {
                    return false;
                }
            }
        }
        // Every path returns false, which tells the media player the event was not handled here.
        return false;
    }
}
