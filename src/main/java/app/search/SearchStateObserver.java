/*
 * Maps each SearchState to the one view the fragment should show and, for the info-text states,
 * the message to put in it. INITIAL, EMPTY and ERROR reuse the info text view with different
 * strings, LOADING shows the progress bar, and DONE shows the results list.
 */
package app.search;

import android.view.View;

import app.ui.state.SearchState;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;

import androidx.lifecycle.Observer;

public final class SearchStateObserver implements Observer
{
    public final SearchFragment fragment;

    public SearchStateObserver(final SearchFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object object)
    {
        final SearchFragment fragment = this.fragment;
        final SearchState state = (SearchState) object;

        // -1 means no text resource, and it is what the progress bar and results list states pass
        // on.
        int stateStringResId = -1;
        View stateView = null;
        switch (state)
        {
            case INITIAL:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_results_info;
                break;
            }
            case LOADING:
            {
                stateView = fragment.progressBar;
                break;
            }
            case EMPTY:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_no_results;
                break;
            }
            case DONE:
            {
                stateView = fragment.resultsRecyclerView;
                break;
            }
            case ERROR:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_results_error;
                break;
            }
            default:
            {
                // Any other state returns without changing the visible view.
                return;
            }
        }
        fragment.showStateView(stateView, stateStringResId);
    }
}
