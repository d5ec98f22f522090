/*
 * Reloads the local song list each time the observed integer changes; the value itself is ignored,
 * so any emission starts a fresh scan through the fragment's view model.
 */
package app.music.library;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

public final class MusicDownloadObserver implements Observer<Integer> {
    public final MusicFragment fragment;

    public MusicDownloadObserver(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer unusedIndex) {
        final MusicFragment fragment = this.fragment;
        fragment.musicViewModel.loadSongs();
    }
}
