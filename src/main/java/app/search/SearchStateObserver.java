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
        // The switch below uses ordinals, so reordering SearchState silently maps states to
        // different views.
        final SearchState state = (SearchState) object;

        // -1 means no message; only the three info-text states set a string.
        int stateStringResId = -1;
        View stateView = null;
        // cases follow the declaration order of SearchState
        switch (state.ordinal())
        {
            case 0:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_results_info;
                break;
            }
            // Only the progress bar is shown, with no text.
            case 1:
            {
                stateView = fragment.progressBar;
                break;
            }
            case 2:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_no_results;
                break;
            }
            case 3:
            {
                stateView = fragment.resultsRecyclerView;
                break;
            }
            case 4:
            {
                stateView = fragment.infoTextView;
                stateStringResId = R.string.text_search_results_error;
                break;
            }
            // Any ordinal beyond 4 returns early and leaves the current view unchanged.
            default:
            {
                return;
            }
        }
        fragment.showStateView(stateView, stateStringResId);
    }
}
