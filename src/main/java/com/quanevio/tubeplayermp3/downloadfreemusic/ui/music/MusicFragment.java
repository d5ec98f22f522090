/*
 * Shows the local music library and starts playback from it. onCreateView connects the
 * activity-scoped MusicViewModel and DownloadViewModel LiveData to observer objects that switch
 * between the progress bar, the empty box and the list, and it hands this fragment to the retry
 * and search listeners. playSongAt is the route into playback: it takes the current list, gives it
 * to the activity-scoped PlayerViewModel, selects and plays the position, then expands the
 * activity's bottom sheet. syncPlaylistSongs copies the same list reference into the player
 * without playing it.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic.ui.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import app.media.model.LocalSongItem;
import app.music.library.MusicDownloadObserver;
import app.music.library.MusicEmptyStateObserver;
import app.music.library.MusicListCallbacks;
import app.music.library.MusicListObserver;
import app.music.library.MusicRetryClickListener;
import app.music.library.MusicSearchQueryListener;
import app.music.library.MusicViewModel;
import app.ui.viewmodel.DownloadViewModel;
import app.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class MusicFragment extends Fragment implements MusicListCallbacks.MusicListListener {

    public static final int DEFAULT_SELECTION = 0;
    public SearchView librarySearchView;

    /**
     * Assigned in onCreateView, so playSongAt and syncPlaylistSongs must not run before the view
     * is created, or this is still null.
     */
    public MusicViewModel musicViewModel;
    public MusicListCallbacks musicListCallbacks;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_music, container, false);

        // Scoped to the activity, so every fragment and observer using requireActivity() gets this
        // same instance and its list.
        musicViewModel = new ViewModelProvider(requireActivity()).get(MusicViewModel.class);

        DownloadViewModel downloadViewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);

        ProgressBar retrieveMusicProgress = root.findViewById(R.id.retrieve_music_progress);
        LinearLayoutCompat librarySearchRecyclerBox = root.findViewById(R.id.library_search_recycler_box);

        librarySearchView = root.findViewById(R.id.library_search);

        RecyclerView musicListListView = root.findViewById(R.id.music_list_recycler_view);
        // Declares that adapter changes do not resize the RecyclerView, which lets it skip full
        // layout passes.
        musicListListView.setHasFixedSize(true);

        LinearLayoutCompat libraryEmptyLayout = root.findViewById(R.id.library_empty_box);
        AppCompatButton checkAgainBtn = root.findViewById(R.id.library_check_again_btn);

        checkAgainBtn.setOnClickListener(new MusicRetryClickListener(MusicFragment.this));

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // stop touching views that no longer exist.
        musicViewModel.state.observe(getViewLifecycleOwner(), new MusicEmptyStateObserver(
                librarySearchRecyclerBox,
                retrieveMusicProgress,
                libraryEmptyLayout
        ));

        musicViewModel.musicList.observe(getViewLifecycleOwner(), new MusicListObserver(
                MusicFragment.this,
                musicListListView,
                libraryEmptyLayout,
                librarySearchRecyclerBox
        ));

        downloadViewModel.progress.observe(getViewLifecycleOwner(), new MusicDownloadObserver(MusicFragment.this));

        librarySearchView.setOnQueryTextListener(new MusicSearchQueryListener(MusicFragment.this));

        return root;
    }

    public void playSongAt(int position) {
        ArrayList<LocalSongItem> musicList = musicViewModel.musicList.getValue();
        // Fails with NullPointerException if a song is chosen before the library list has been
        // posted.
        Objects.requireNonNull(musicList);

        PlayerViewModel playerViewModel = new ViewModelProvider(requireActivity())
                .get(PlayerViewModel.class);

        // The player gets its playlist before selectSong, so the index refers to this list; the
        // cast to MainActivity that follows fails if another activity hosts this fragment.
        playSong(playerViewModel, musicList, position);

        // Expand the player sheet
        ((MainActivity) requireActivity()).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void playSong(PlayerViewModel playerViewModel, ArrayList<LocalSongItem> list, final int position) {
        // Flags the coming playback as coming from the local list before play is called.
        playerViewModel.localPlayback.setValue(Boolean.TRUE);

        playerViewModel.playlist = list;
        playerViewModel.selectSong(position);
        playerViewModel.play();
    }

    public final void syncPlaylistSongs() {
        PlayerViewModel playerViewModel = new ViewModelProvider(requireActivity())
                .get(PlayerViewModel.class);

        // Copies whatever the library holds, including null before the first load, because there
        // is no null check here.
        playerViewModel.playlist = musicViewModel.musicList.getValue();
    }
}
