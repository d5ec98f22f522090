package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.song.RemoteSongItem;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import java.util.ArrayList;

import n.o.o_2;

/**
 * Builds a new adapter and layout manager for every result list it receives.
 */
public final class SearchResultsObserver implements o_2
{
    public final SearchFragment fragment;

    public SearchResultsObserver(final SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object o)
    {
        // The value must be an ArrayList of RemoteSongItem; element types are not checked here and
        // only fail later in the adapter.
        final SearchFragment fragment = this.fragment;

        //noinspection unchecked
        fragment.resultsAdapter = new SearchAdapter((ArrayList<RemoteSongItem>) o, fragment.n(), fragment);

        fragment.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.n()));
        fragment.resultsRecyclerView.setAdapter(fragment.resultsAdapter);
    }
}
