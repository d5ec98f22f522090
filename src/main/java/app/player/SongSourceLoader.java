/*
 * Runs on a single-use background executor to resolve the current remote song into a playable
 * stream and start asynchronous preparation. A missing source, an unresolved stream or an
 * IOException posts ERROR. On success the state stays LOADING until PlayerPreparedListener posts
 * PLAYING. The finally block shuts the executor down in every outcome.
 */
package app.player;

import app.media.resolver.SongSourceResolver;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class SongSourceLoader implements Runnable
{
    public final PlayerViewModel player;
    public final ExecutorService executor;

    public SongSourceLoader(final PlayerViewModel player, final ExecutorService executor)
    {
        this.player = player;
        this.executor = executor;
    }

    @Override
    public final void run()
    {
        final PlayerViewModel player = this.player;
        final ExecutorService executor = this.executor;

        final PlaybackState errorState = PlaybackState.ERROR;

        final SongSourceResolver resolver = new SongSourceResolver();
        try
        {
            final String songSource = player.getCurrentSongSource();
            if (songSource == null)
            {
                // postValue is used because this code runs off the main thread.
                player.playbackState.postValue(errorState);
                return;
            }
            final v.d.a.a.s.b details = resolver.resolveAudioStream(songSource);
            if (details == null)
            {
                player.playbackState.postValue(errorState);
                return;
            }
            player.mediaPlayer.setDataSource(details.e);
            player.mediaPlayer.prepareAsync();
            player.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(player));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            player.playbackState.postValue(errorState);
        }
        finally
        {
            // Runs on early returns and exceptions too, so the executor's thread always ends.
            executor.shutdown();
        }
    }
}
