package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.model.RemoteSongItem;
import app.player.PlaybackState;

/** What the online search and download tests share: the Search tab as a user works it. */
abstract class OnlineHarness extends AppHarness {

    /** The Search tab's fragment (the start screen). */
    static SearchFragment searchTab(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types query into the search field and submits it. */
    static void submit(SearchFragment tab, String query) {
        ((SearchView) tab.requireView().findViewById(R.id.online_search_searchview)).setQuery(query, true);
    }

    /** Waits for the results list to show and returns the titles of its rows. */
    List<String> awaitRows(SearchFragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.search_results_list_rv);
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(tab, i).findViewById(R.id.recycler_search_title)).getText().toString());
        }
        return titles;
    }

    /** The view of result row i (after awaitRows). */
    static View row(SearchFragment tab, int i) {
        RecyclerView list = tab.requireView().findViewById(R.id.search_results_list_rv);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The Search tab's info text, asserting it is the one shown. */
    static String infoText(SearchFragment tab) {
        TextView info = tab.requireView().findViewById(R.id.online_search_info_textview);
        assertEquals(View.VISIBLE, info.getVisibility());
        return info.getText().toString();
    }

    /** Titles the view model holds as results. */
    static List<String> resultTitles(SearchFragment tab) {
        List<String> titles = new ArrayList<>();
        for (RemoteSongItem item : tab.searchViewModel.searchResults.getValue()) {
            titles.add(item.title);
        }
        return titles;
    }

    /**
     * Waits until the player plays; the clock moves on meanwhile, since the device takes 100 ms to
     * prepare a stream.
     */
    void awaitPlaying(MainActivity activity) {
        await(() -> {
            idleFor(20);
            return activity.playerViewModel.playbackState.getValue() == PlaybackState.PLAYING;
        });
    }

    /** The catalogue file of the music service stand-in. */
    static File catalogueFile(String name) {
        return new File(System.getProperty("catalogue.dir"), name);
    }
}
