/*
 * Observable search state and results, shared between the search task and the search screen; it
 * starts at INITIAL with no results.
 */
package app.search;

import app.media.model.RemoteSongItem;
import app.ui.state.SearchState;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel
{
    public final MutableLiveData<SearchState> searchState;
    /**
     * Null until the first successful search, and a failed search leaves it unchanged.
     */
    public final MutableLiveData<ArrayList<RemoteSongItem>> searchResults;

    public boolean instantSearch;

    public SearchViewModel()
    {
        this.searchState = new MutableLiveData<>(SearchState.INITIAL);
        this.searchResults = new MutableLiveData<>();

        this.instantSearch = false;
    }
}
