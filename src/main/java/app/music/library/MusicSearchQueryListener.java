/*
 * Filters the song list live as the search text changes; submitting the query does nothing extra.
 */
package app.music.library;

import androidx.appcompat.widget.SearchView;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

public class MusicSearchQueryListener implements SearchView.OnQueryTextListener {
    public final MusicFragment fragment;

    public MusicSearchQueryListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first song list arrives there is no adapter yet, so the change is reported as
        // unhandled.
        if (fragment.musicListCallbacks != null) {
            fragment.musicListCallbacks.getFilter().filter(newText);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
