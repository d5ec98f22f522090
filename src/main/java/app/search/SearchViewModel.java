package app.search;

import app.song.RemoteSongItem;

import java.util.ArrayList;

import n.o.n_2;
import n.o.t_2;

/**
 * Starts in INITIAL with no results, and SearchTask fills both from a worker thread.
 */
public class SearchViewModel extends t_2
{
    public final n_2<SearchState> searchState;
    public final n_2<ArrayList<RemoteSongItem>> searchResults;

    public boolean searching;

    public SearchViewModel()
    {
        this.searchState = new n_2<>(SearchState.INITIAL);
        this.searchResults = new n_2<>();

        this.searching = false;
    }
}
