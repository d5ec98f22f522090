/*
 * Drives the music library player through its views. library() writes song files into the music
 * folder, launches the activity, opens the Music tab and waits until each file has a row. tapRow
 * and click then press views and idle, so posted work runs before assertions read the player view
 * model, its MediaPlayer and the slider texts and icons. The activity and list fields belong to
 * the current test, so library() must run first. The tests rely on rows being in the order the
 * names are given, as row 1 playing Bravo.mp3 shows.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static com.quanevio.tubeplayermp3.downloadfreemusic.LibraryJobsTest.menu;
import static com.quanevio.tubeplayermp3.downloadfreemusic.LibraryJobsTest.openLibrary;
import static com.quanevio.tubeplayermp3.downloadfreemusic.LibraryJobsTest.row;
import static com.quanevio.tubeplayermp3.downloadfreemusic.LibraryJobsTest.rows;
import static com.quanevio.tubeplayermp3.downloadfreemusic.LibraryJobsTest.song;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import app.player.PlaybackState;

/** Playing a library song and the player controls, and the player's playlist rules. */
public class PlayerJobsTest extends AppHarness {
    MainActivity activity;
    RecyclerView list;

    /** Launches with these songs in the library and opens the Music tab. */
    void library(String... names) throws IOException {
        // The files are written before launch so that the library the activity loads already
        // contains them.
        for (String name : names) {
            song(musicFolder, name, 1000);
        }
        activity = launch();
        list = openLibrary(activity);
        // Waiting on the row count, not just on the tab, makes sure every file has a row before a
        // test taps by position.
        await(() -> rows(list) == names.length);
    }

    /**
     * Clicks the row's text area, which starts playback, then idles so the playback work has run
     * before the caller asserts.
     */
    void tapRow(int position) {
        row(list, position).findViewById(R.id.recycler_textviews_parent).performClick();
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the Robolectric shadow to get the resource id the image's drawable was created from, so
     * icons are compared by resource id and not by drawable object.
     */
    int icon(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    PlaybackState state() {
        return activity.playerViewModel.playbackState.getValue();
    }

    @Test
    public void tappingALibraryRowPlaysIt() throws IOException {
        library("Alpha.mp3", "Bravo.mp3");
        tapRow(1);
        MediaPlayer player = activity.playerViewModel.mediaPlayer;
        assertEquals(PlaybackState.PLAYING, state());
        assertTrue(player.isPlaying());
        // The expected value is built in the same DataSource form that the shadow records from the
        // file Uri given to the player.
        assertEquals(DataSource.toDataSource(Uri.fromFile(new File(musicFolder, "Bravo.mp3")).toString()),
                shadowOf(player).getDataSource());
        assertEquals("Bravo.mp3", text(R.id.slider_title));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
    }

    @Test
    public void playerControls() throws IOException {
        library("Alpha.mp3", "Bravo.mp3", "Charlie.mp3");
        tapRow(2);
        MediaPlayer player = activity.playerViewModel.mediaPlayer;
        // Charlie.mp3 plays for ten seconds of clock time, so elapsed is 0:10. With the 180 000 ms
        // track checked below, 170 s remain, shown as 2:50 or 2:49 depending on rounding, hence
        // the pattern.
        idleFor(10_000);
        assertEquals("0:10", text(R.id.slider_elapsed_time));
        assertTrue(text(R.id.slider_remaining_time).matches("2:(49|50)"));

        click(R.id.slider_play_pause);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_circle_24dp, icon(R.id.slider_play_pause));
        SeekBar seekBar = activity.findViewById(R.id.slider_seekbar);
        assertEquals(180_000, seekBar.getMax());
        // The seek goes through the listener as if the user had dragged to 90 000 ms, half of the
        // maximum.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 90_000, true);
        // Buffering while paused must not change anything: five seconds later the state is still
        // PAUSED and the label still shows 0:10, not the seek target.
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        idleFor(5_000);
        assertEquals(PlaybackState.PAUSED, state());
        assertEquals("0:10", text(R.id.slider_elapsed_time));
        click(R.id.slider_play_pause);
        assertEquals(R.drawable.ic_pause_circle_24dp, icon(R.id.slider_play_pause));
        // Half a second after resuming, the label shows the seek target, 90 000 ms as 1:30.
        idleFor(500);
        assertEquals("1:30", text(R.id.slider_elapsed_time));
        assertEquals(PlaybackState.PLAYING, state());

        // Next from the last row, Charlie.mp3, wraps round to the first, Alpha.mp3. Previous from
        // the first only shows a toast and keeps the song.
        click(R.id.slider_next_song);
        assertEquals("Alpha.mp3", text(R.id.slider_title));
        click(R.id.slider_prev_song);
        assertEquals("This is the first song.", ShadowToast.getTextOfLatestToast());
        assertEquals("Alpha.mp3", text(R.id.slider_title));

        // One tap sets repeat-once. Idling 181 s, a second past the track length, lets Alpha.mp3
        // finish and start over, so its position is back under five seconds.
        click(R.id.repeat_mode_btn);
        assertEquals(R.drawable.ic_repeat_once_24dp, icon(R.id.repeat_mode_btn));
        idleFor(181_000);
        assertEquals("Alpha.mp3", text(R.id.slider_title));
        assertTrue(player.isPlaying() && player.getCurrentPosition() < 5_000);
        // A second tap sets repeat-all, under which a completed song moves on to the next one,
        // Bravo.mp3.
        click(R.id.repeat_mode_btn);
        assertEquals(R.drawable.ic_repeat_all_24dp, icon(R.id.repeat_mode_btn));
        shadowOf(player).invokeCompletionListener();
        idle();
        assertEquals("Bravo.mp3", text(R.id.slider_title));
        assertTrue(player.isPlaying());
        int toasts = ShadowToast.shownToastCount();
        // Previous from a song that is not the first goes back without a toast, which the
        // unchanged toast count shows.
        click(R.id.slider_prev_song);
        assertEquals("Alpha.mp3", text(R.id.slider_title));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Stopping resets the title, both time labels and the seek bar.
        click(R.id.kill_mediaplayer_btn);
        assertEquals(PlaybackState.STOPPED, state());
        assertFalse(player.isPlaying());
        assertEquals("", text(R.id.slider_title));
        assertEquals("0:00", text(R.id.slider_elapsed_time));
        assertEquals("0:00", text(R.id.slider_remaining_time));
        assertEquals(0, seekBar.getProgress());
        // Nothing is left to play: the controls do nothing.
        click(R.id.slider_next_song);
        click(R.id.slider_prev_song);
        click(R.id.slider_play_pause);
        assertEquals(PlaybackState.STOPPED, state());
        assertEquals("", text(R.id.slider_title));
    }
}
