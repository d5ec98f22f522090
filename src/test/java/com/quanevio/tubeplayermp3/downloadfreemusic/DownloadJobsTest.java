/*
 * Downloads search results and the playing song from the local music service, and checks the
 * results by toast and by file contents. Success is detected by the refresh-library toast. Cases
 * where nothing should be saved are given a fixed settle() wait and then checked for missing files
 * and missing toasts. The last test calls the view model's fetcher directly to reach the error
 * consumer.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.player.PlaybackState;
import app.ui.viewmodel.DownloadViewModel;
import app.ui.viewmodel.ErrorConsumer;
import app.ui.viewmodel.RefreshConsumer;
import j.a.a.q_2;

/** Downloading a result and the playing song, and the download error path. */
public class DownloadJobsTest extends OnlineHarness {

    /** The row's download button saves the song as "<title>.mp3" with the service's bytes. */
    @Test
    public void downloadButtonSavesResult() throws IOException {
        SearchFragment tab = searchTab(launch());
        submit(tab, "Evening");
        awaitRows(tab);
        row(tab, 0).findViewById(R.id.recycler_search_download_btn).performClick();
        // The saving toast is shown on the tap itself, before the background download begins.
        assertEquals(app.getString(R.string.toast_saving_to_library), ShadowToast.getTextOfLatestToast());
        // The refresh-library toast is the sign that the download finished and the library was
        // told.
        await(() -> app.getString(R.string.toast_refresh_library).equals(ShadowToast.getTextOfLatestToast()));
        assertSameBytes("Evening Rain.mp3");
    }

    /** An existing file is kept (its own toast), a result without a stream saves nothing. */
    @Test
    public void existingFileAndMissingStreamSaveNothing() throws IOException, InterruptedException {
        File existing = new File(musicFolder, "Morning Light.mp3");
        existing.getParentFile().mkdirs();
        // The pre-existing file holds "old". Its bytes staying "old" proves that no download
        // overwrote it.
        Files.write(existing.toPath(), "old".getBytes());
        SearchFragment tab = searchTab(launch());
        // The query "n" returns three results, in this order, so rows 1 and 2 are known songs.
        submit(tab, "n");
        assertEquals(List.of("Evening Rain", "Morning Light", "Night Drive"), awaitRows(tab));
        row(tab, 1).findViewById(R.id.recycler_search_download_btn).performClick();
        assertEquals(app.getString(R.string.toast_file_already_exists), ShadowToast.getTextOfLatestToast());
        // Row 2 is the result without a stream, which saves nothing and shows nothing to await.
        row(tab, 2).findViewById(R.id.recycler_search_download_btn).performClick();
        settle();
        assertEquals("old", new String(Files.readAllBytes(existing.toPath())));
        assertFalse(new File(musicFolder, "Night Drive.mp3").exists());
        // showedToast looks at every toast shown so far, so any finished download would make this
        // fail.
        assertFalse(ShadowToast.showedToast(app.getString(R.string.toast_refresh_library)));
    }

    /** With downloads turned off remotely (`dlon`), the tap gives its toast and saves nothing. */
    @Test
    public void downloadsOffSaveNothing() throws IOException, InterruptedException {
        // Turns the remote "dlon" flag off, which is the flag AppInfo.isDownloadSupported reads.
        remoteValues("dlon=false");
        SearchFragment tab = searchTab(launch());
        submit(tab, "Evening");
        awaitRows(tab);
        row(tab, 0).findViewById(R.id.recycler_search_download_btn).performClick();
        assertEquals(app.getString(R.string.toast_content_cannot_add), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(new File(musicFolder, "Evening Rain.mp3").exists());
    }

    /**
     * The player's download button saves the playing remote song; playing that song from
     * the library (a local song) hides the button.
     */
    @Test
    public void playerDownloadButtonSavesPlayingSong() throws IOException {
        MainActivity activity = launch();
        SearchFragment tab = searchTab(activity);
        submit(tab, "Evening");
        awaitRows(tab);
        // Tapping the row itself, not its download button, starts playing it.
        row(tab, 0).performClick();
        awaitPlaying(activity);
        View download = activity.findViewById(R.id.slider_download);
        download.performClick();
        await(() -> app.getString(R.string.toast_refresh_library).equals(ShadowToast.getTextOfLatestToast()));
        assertSameBytes("Evening Rain.mp3");

        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_music);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The library fragment is reached through the nav host's primary navigation fragment,
        // since the list lives in that fragment's view.
        RecyclerView library = host.getChildFragmentManager().getPrimaryNavigationFragment()
                .requireView().findViewById(R.id.music_list_recycler_view);
        await(() -> library.getAdapter() != null && library.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so it creates view holders that can be looked
        // up. The size is only large enough to hold the row.
        library.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        library.layout(0, 0, 1000, 2000);
        View song = library.findViewHolderForAdapterPosition(0).itemView;
        // startsWith, so the check holds whether or not the row shows an extension after the
        // title.
        assertTrue(((TextView) song.findViewById(R.id.recycler_file_name)).getText().toString().startsWith("Evening Rain"));
        song.findViewById(R.id.recycler_textviews_parent).performClick();
        idle();
        assertEquals(PlaybackState.PLAYING, activity.playerViewModel.playbackState.getValue());
        // For a local song the player's download button is hidden but keeps its place in the
        // layout, which is why the check is for INVISIBLE and not GONE.
        assertEquals(View.INVISIBLE, download.getVisibility());
    }

    /** A download whose URL fails (404) ends in the download-failed toast through ErrorConsumer. */
    @Test
    public void failedDownloadShowsErrorToast() {
        MainActivity activity = launch();
        DownloadViewModel downloads = activity.downloadViewModel;
        File target = new File(musicFolder, "Missing.mp3");
        // Bypasses the UI and hands the fetcher a URL the service has no file for. The consumers
        // passed here are what route success to a refresh and failure to the view model's error
        // toast.
        downloads.fetcher.a(new q_2(service.url() + "/files/Missing.mp3", target.getPath()),
                new RefreshConsumer(downloads), new ErrorConsumer(downloads));
        await(() -> app.getString(R.string.toast_error_not_allowed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must leave no file at the target path.
        assertFalse(target.exists());
    }

    private void assertSameBytes(String name) throws IOException {
        // Compares the whole saved file with the catalogue file the service serves under the same
        // name.
        assertArrayEquals(Files.readAllBytes(catalogueFile(name).toPath()),
                Files.readAllBytes(new File(musicFolder, name).toPath()));
    }

    /** Gives background work that should not happen time to show itself. */
    private void settle() throws InterruptedException {
        // A fixed half-second wait and then a main-looper idle, so the negative checks in the
        // callers are only as strong as this delay.
        Thread.sleep(500);
        idle();
    }
}
