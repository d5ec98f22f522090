/*
 * Rebuilds the results list whenever search results change. Each change wraps the new list in a
 * new SearchAdapter and installs it on the fragment's RecyclerView with a fresh vertical layout
 * manager.
 */
package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.model.RemoteSongItem;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class SearchResultsObserver implements Observer
{
    public final SearchFragment fragment;

    public SearchResultsObserver(final SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o)
    {
        final SearchFragment fragment = this.fragment;

        //noinspection unchecked
        fragment.resultsAdapter = new SearchAdapter((ArrayList<RemoteSongItem>) o, fragment.requireContext(), fragment);

        // requireContext throws IllegalStateException if the fragment is detached when the update
        // arrives.
        fragment.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        fragment.resultsRecyclerView.setAdapter(fragment.resultsAdapter);
    }
}
