/*
 * Rebuilds the library list each time the view model publishes a new song list. A fresh adapter is
 * created over the list and stored on the fragment, where search and the row actions reach it,
 * then attached to the RecyclerView. The empty-state or list layout is shown depending on whether
 * any songs were found.
 */
package app.music.library;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

import app.media.model.LocalSongItem;

import java.util.ArrayList;

public final class MusicListObserver implements Observer<ArrayList<LocalSongItem>> {
    public final MusicFragment fragment;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat emptyLayout;
    public final LinearLayoutCompat listLayout;

    public MusicListObserver(
            MusicFragment fragment,
            RecyclerView recyclerView,
            LinearLayoutCompat emptyLayout,
            LinearLayoutCompat listLayout
    ) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
    }

    @Override
    public final void onChanged(ArrayList<LocalSongItem> data) {
        final MusicFragment fragment = this.fragment;
        final RecyclerView recyclerView = this.recyclerView;
        final LinearLayoutCompat emptyLayout = this.emptyLayout;
        final LinearLayoutCompat listLayout = this.listLayout;
        // A new adapter means its full and displayed lists both start as this data, so any earlier
        // search filter is dropped until the query changes again.
        fragment.musicListCallbacks = new MusicListCallbacks(data, fragment.requireContext(), fragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(fragment.musicListCallbacks);
        // Exactly one of the two layouts ends up visible.
        if (data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
