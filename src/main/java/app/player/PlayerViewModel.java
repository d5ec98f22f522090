/*
 * Holds the playlist, the current index and the observable playback values for the player screen,
 * and drives the shared media player. The constructor binds the seek, info and completion
 * listeners and starts a half-second progress loop on the main looper. play() either prepares a
 * local URI synchronously or, for remote songs, hands source resolution to a one-shot background
 * thread whose prepared listener later starts playback. Callers set playlist and localPlayback,
 * then selectSong, then play, so that the index and title point at the intended song.
 */
package app.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.media.model.LocalSongItem;
import app.media.model.RemoteSongItem;
import app.media.model.SongItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PlayerViewModel extends ViewModel
{

    /**
     * This is the same instance as PlayerApplication.sharedPlayer, so a new view model takes over
     * the existing player and replaces its listeners.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Elements must be LocalSongItem when localPlayback is true and RemoteSongItem otherwise,
     * because the source lookups cast by that flag.
     */
    public ArrayList<? extends SongItem> playlist;

    /**
     * Must be a valid index into playlist; selectSong sets it, and getCurrentItem reads it without
     * a range check.
     */
    public int currentIndex;

    /**
     * Bound to the main looper, so ProgressUpdater runs on the UI thread.
     */
    public final Handler handler;

    public final MutableLiveData<PlaybackState> playbackState;
    public final MutableLiveData<RepeatMode> repeatMode;
    /**
     * Chooses how the current song is loaded: true means a local URI prepared in place, false
     * means a remote URL resolved in the background.
     */
    public final MutableLiveData<Boolean> localPlayback;

    public final MutableLiveData<String> currentTitle;
    /**
     * positionText shows elapsed time and durationText shows remaining time, because
     * ProgressUpdater writes duration minus position into it.
     */
    public final MutableLiveData<String> positionText;
    public final MutableLiveData<String> durationText;

    /**
     * Milliseconds, as returned by MediaPlayer.getDuration and getCurrentPosition.
     */
    public final MutableLiveData<Integer> duration;
    public final MutableLiveData<Integer> position;

    public PlayerViewModel()
    {
        super();
        // The player lives in a static field and outlives view model recreation; only the first
        // view model creates it.
        if (PlayerApplication.sharedPlayer == null)
        {
            PlayerApplication.sharedPlayer = new MediaPlayer();
        }
        mediaPlayer = PlayerApplication.sharedPlayer;

        playlist = new ArrayList<>();

        currentIndex = 0;

        handler = new Handler(Looper.getMainLooper());

        playbackState = new MutableLiveData<>(PlaybackState.STOPPED);
        repeatMode = new MutableLiveData<>(RepeatMode.ALL_REPEAT);
        localPlayback = new MutableLiveData<>(true);

        currentTitle = new MutableLiveData<>();
        positionText = new MutableLiveData<>("0:00");
        durationText = new MutableLiveData<>("0:00");

        duration = new MutableLiveData<>(0);
        position = new MutableLiveData<>(0);

        mediaPlayer.setOnSeekCompleteListener(new PlayerSeekListener(this));
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
        try
        {
            // Starts the repeating progress loop, since ProgressUpdater reposts itself every 500
            // ms.
            handler.post(new ProgressUpdater(this));
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current song's URI as a string for local playback or its URL for remote
     * playback, or null on an empty playlist; a null localPlayback throws NullPointerException
     * first.
     */
    public String getCurrentSongSource()
    {
        Objects.requireNonNull(localPlayback.getValue(), "isLocalPlayback cannot be null for getCurrentSongSource operation");
        final SongItem currentItem = getCurrentItem();
        if (currentItem == null)
        {
            return null;
        }
        return localPlayback.getValue() ? String.valueOf(((LocalSongItem) currentItem).uri) : ((RemoteSongItem) currentItem).url;
    }

    public void play()
    {
        // Does nothing when there is no player, no playback mode or no songs.
        if (mediaPlayer == null || localPlayback.getValue() == null || playlist.isEmpty())
        {
            return;
        }
        if (this.localPlayback.getValue())
        {
            try
            {
                final LocalSongItem song = (LocalSongItem) getCurrentItem();
                if (song == null)
                {
                    return;
                }
                // reset returns the player to idle, so a new data source can be set even while a
                // track is playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(String.valueOf(song.uri));
                // prepare blocks until the local source is ready, so start can follow directly.
                mediaPlayer.prepare();
                mediaPlayer.start();
                this.playbackState.setValue(PlaybackState.PLAYING);
            }
            catch (IOException e)
            {
                // Only IOException is caught here; the state becomes ERROR and nothing plays.
                e.printStackTrace();
                this.playbackState.setValue(PlaybackState.ERROR);
            }
        }
        else
        {
            // LOADING stays until PlayerPreparedListener posts PLAYING or the loader posts ERROR.
            this.playbackState.setValue(PlaybackState.LOADING);

            this.mediaPlayer.reset();
            // A fresh single-thread executor is made for each call, and SongSourceLoader shuts it
            // down when it finishes.
            final ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.submit(new SongSourceLoader(this, executor));
        }
    }

    /**
     * Updates the title and index without starting playback; an out-of-range position throws from
     * playlist.get before the index changes.
     */
    public void selectSong(final int position)
    {
        this.currentTitle.setValue(this.playlist.get(position).title);
        this.currentIndex = position;
    }

    /**
     * When allowed is false the call does nothing; for remote playback the state turns LOADING
     * until PlayerSeekListener sets PLAYING again.
     */
    public void seekTo(final int position, final boolean allowed)
    {
        if (this.mediaPlayer != null)
        {
            if (allowed)
            {
                this.mediaPlayer.seekTo(position);

                Objects.requireNonNull(this.localPlayback.getValue(), "isLocalPlayback cannot be null for seek operation");
                if (!this.localPlayback.getValue())
                {
                    this.playbackState.setValue(PlaybackState.LOADING);
                }
            }
        }
    }

    /**
     * Advances with wrap-around: with 3 songs and currentIndex 2, the next index is 0. It only
     * selects the song, and the caller must call play.
     */
    public void playNext()
    {
        if (playlist.isEmpty())
        {
            return;
        }
        selectSong(this.currentIndex + 1 < this.playlist.size() ? this.currentIndex + 1 : 0);
    }

    /**
     * Returns null for an empty playlist, otherwise the song at currentIndex.
     */
    public SongItem getCurrentItem()
    {
        if (this.playlist.isEmpty())
        {
            return null;
        }
        return this.playlist.get(this.currentIndex);
    }
}
