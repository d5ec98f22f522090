/*
 * Maps each search state emitted by the view model onto the visibility of the content layout, the
 * progress bar and the empty-state layout.
 */
package app.music.library;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import app.ui.state.SearchState;

public final class MusicEmptyStateObserver implements Observer<SearchState> {
    public final LinearLayoutCompat contentLayout;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat emptyLayout;

    public MusicEmptyStateObserver(
            LinearLayoutCompat contentLayout,
            ProgressBar progressBar,
            LinearLayoutCompat emptyLayout
    ) {
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onChanged(SearchState state) {
        LinearLayoutCompat contentLayout = this.contentLayout;
        ProgressBar progressBar = this.progressBar;
        LinearLayoutCompat emptyLayout = this.emptyLayout;
        switch (state) {
            // While loading, the list is hidden and the spinner shown; the empty-state layout is
            // not touched here.
            case LOADING: {
                contentLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            // Results arrived: the spinner goes and the list comes back.
            case DONE: {
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Nothing found: the spinner goes and the empty-state layout appears.
            case EMPTY: {
                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
