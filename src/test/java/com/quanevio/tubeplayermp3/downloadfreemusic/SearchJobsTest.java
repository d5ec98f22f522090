package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;
import com.quanevio.tubeplayermp3.downloadfreemusic.util.QueryFilter;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.media.source.SourceType;
import app.player.PlaybackState;
import app.ui.state.SearchState;
import app.util.AppInfo;
import musicservice.MusicService;
import s.a.a.k;
import s.a.a.l;

/** Online search and streaming a result, and the search rules they rest on. */
public class SearchJobsTest extends OnlineHarness {

    /** A submitted query lists the matching catalogue titles. */
    @Test
    public void submittedQueryListsMatchingTitles() {
        SearchFragment tab = searchTab(launch());
        submit(tab, "ning");
        assertEquals(List.of("Evening Rain", "Morning Light"), awaitRows(tab));
    }

    /** An empty query or a youtube link starts no search. */
    @Test
    public void emptyQueryAndYoutubeLinksStartNothing() {
        SearchFragment tab = searchTab(launch());
        for (String query : new String[] {"", "https://www.youtube.com/watch?v=x", "youtu.be/x"}) {
            assertFalse(query, tab.onQueryTextSubmit(query));
            submit(tab, query);
            assertEquals(query, SearchState.INITIAL, tab.searchViewModel.searchState.getValue());
        }
        assertNull(tab.searchViewModel.searchResults.getValue());
        assertEquals(app.getString(R.string.text_search_results_info), infoText(tab));
    }

    /** With the remote `disabled` flag every query ends in "no results". */
    @Test
    public void disabledFlagEndsInNoResults() throws IOException {
        remoteValues("disabled=true");
        SearchFragment tab = searchTab(launch());
        submit(tab, "Morning");
        idle();
        assertEquals(app.getString(R.string.text_search_no_results), infoText(tab));
        assertTrue(tab.searchViewModel.searchResults.getValue().isEmpty());
    }

    /**
     * Words of the downloaded list are blocked, also written with digits and symbols and
     * also the longest listed word; an allowed word listed after the comma ("dumb,dumbbell") that
     * occurs in the query lets it through.
     */
    @Test
    public void blockedWordsEndInNoResultsUnlessAllowed() {
        SearchFragment tab = searchTab(launch());
        await(() -> QueryFilter.maxWordLength > 0);
        for (String query : new String[] {"moron", "Morning m0r0n", "$tup!d", "dimwit", "dumb"}) {
            submit(tab, query);
            assertEquals(query, SearchState.EMPTY, tab.searchViewModel.searchState.getValue());
            assertEquals(app.getString(R.string.text_search_no_results), infoText(tab));
        }

        submit(tab, "dumbbell");
        assertEquals(SearchState.LOADING, tab.searchViewModel.searchState.getValue());
        await(() -> tab.searchViewModel.searchState.getValue() == SearchState.EMPTY);

        QueryFilter.blockedWords.put(k.b.f("light", l.b.d, 0, 5), new String[] {"morning"});
        submit(tab, "Light");
        assertEquals(SearchState.EMPTY, tab.searchViewModel.searchState.getValue());
        submit(tab, "Morning Light");
        assertEquals(List.of("Morning Light"), awaitRows(tab));
    }

    /** A failing music service shows the error text. */
    @Test
    public void serviceFailureShowsErrorText() {
        SearchFragment tab = searchTab(launch());
        System.setProperty("music.service.url", "http://127.0.0.1:1");
        submit(tab, "Morning");
        await(() -> tab.searchViewModel.searchState.getValue() == SearchState.ERROR);
        assertEquals(app.getString(R.string.text_search_results_error), infoText(tab));
    }

    /** Typing searches only with instant search on, then on every change. */
    @Test
    public void instantSearchSearchesOnEveryChange() {
        SearchFragment tab = searchTab(launch());
        SearchView field = tab.requireView().findViewById(R.id.online_search_searchview);
        field.setQuery("Even", false);
        assertEquals(SearchState.INITIAL, tab.searchViewModel.searchState.getValue());

        tab.searchViewModel.instantSearch = true;
        field.setQuery("Eveni", false);
        assertEquals(List.of("Evening Rain"), awaitRows(tab));
        field.setQuery("Night", false);
        await(() -> resultTitles(tab).equals(List.of("Night Drive")));
        assertEquals(List.of("Night Drive"), awaitRows(tab));
    }

    /** Tapping a result streams it: LOADING then PLAYING, title shown, sheet expanded. */
    @Test
    public void tappingResultStreamsIt() {
        MainActivity activity = launch();
        SearchFragment tab = searchTab(activity);
        submit(tab, "Morning");
        awaitRows(tab);
        row(tab, 0).performClick();
        assertEquals(PlaybackState.LOADING, activity.playerViewModel.playbackState.getValue());
        awaitPlaying(activity);
        assertTrue(activity.playerViewModel.mediaPlayer.isPlaying());
        assertEquals("Morning Light", ((TextView) activity.findViewById(R.id.slider_title)).getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.slider_download).getVisibility());
    }

    /** A result with no playable stream, or one the device cannot open, ends in the error toast. */
    @Test
    public void resultWithoutPlayableStreamShowsErrorToast() {
        MainActivity activity = launch();
        SearchFragment tab = searchTab(activity);
        submit(tab, "Night");
        awaitRows(tab);
        row(tab, 0).performClick();
        await(() -> activity.playerViewModel.playbackState.getValue() == PlaybackState.ERROR);
        assertEquals(app.getString(R.string.toast_error_unexpected), ShadowToast.getTextOfLatestToast());

        submit(tab, "Morning");
        awaitRows(tab);
        row(tab, 0).performClick();
        awaitPlaying(activity);
        ShadowMediaPlayer.addException(shadowOf(activity.playerViewModel.mediaPlayer).getDataSource(),
                new IOException("network lost"));
        ShadowToast.reset();
        row(tab, 0).performClick();
        await(() -> activity.playerViewModel.playbackState.getValue() == PlaybackState.ERROR);
        assertEquals(app.getString(R.string.toast_error_unexpected), ShadowToast.getTextOfLatestToast());
    }

    /**
     * SearchTask's title rules per source type, on a real search through a service whose titles
     * name videos: UTUBE drops "video" in any case and tidies the gaps, UTUBEMSC adds the uploader.
     */
    @Test
    public void titleRulesPerSourceType() throws IOException {
        File catalogue = Files.createTempDirectory("videos").toFile();
        Files.write(new File(catalogue, "Dance (Official Video).mp3").toPath(), new byte[] {1});
        Files.write(new File(catalogue, "Rain VIDEO Mix.mp3").toPath(), new byte[] {1});
        MusicService videos = MusicService.start(catalogue);
        try {
            SearchFragment tab = searchTab(launch());
            System.setProperty("music.service.url", videos.url());
            String[][] expected = {
                    {"UTUBE", "Dance (Official)", "Rain Mix"},
                    {"UTUBEMSC", "Dance (Official Video) - Local catalogue", "Rain VIDEO Mix - Local catalogue"},
                    {"PEERTUBE", "Dance (Official Video)", "Rain VIDEO Mix"}};
            for (String[] type : expected) {
                AppInfo.sourceType = SourceType.valueOf(type[0]);
                submit(tab, "video");
                await(() -> tab.searchViewModel.searchState.getValue() == SearchState.DONE);
                assertEquals(type[0], List.of(type[1], type[2]), resultTitles(tab));
            }
        } finally {
            videos.stop();
        }
    }
}
