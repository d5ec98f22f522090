/*
 * Search filter for the song adapter: it matches titles against the query case-insensitively on
 * the filter's worker thread, then publishes the matching songs as the adapter's displayed list.
 */
package app.music.library;

import android.widget.Filter;

import app.media.model.LocalSongItem;

import java.util.ArrayList;
import java.util.List;

public class SongFilter extends Filter {
    public final MusicListCallbacks listCallbacks;

    public SongFilter(MusicListCallbacks callbacks) {
        this.listCallbacks = callbacks;
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        List<LocalSongItem> filteredSongList;
        // An empty query yields the full list itself rather than a copy; otherwise songs whose
        // lowercased title contains the lowercased query are kept, so "rock" matches "Rock
        // Anthem".
        if (constraint.length() == 0) {
            filteredSongList = listCallbacks.allSongs;
        } else {
            final String filterPattern = constraint.toString().toLowerCase();
            final List<LocalSongItem> matchingSongs = new ArrayList<>();
            for (LocalSongItem song : listCallbacks.allSongs) {
                if (song.title.toLowerCase().contains(filterPattern)) {
                    matchingSongs.add(song);
                }
            }
            filteredSongList = matchingSongs;
        }
        final FilterResults results = new FilterResults();
        results.values = filteredSongList;
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(final CharSequence constraint, final FilterResults results
    ) {
        // Only the displayed list is replaced; allSongs stays as it was.
        listCallbacks.songs = (List<LocalSongItem>) results.values;
        listCallbacks.notifyDataSetChanged();
    }
}
