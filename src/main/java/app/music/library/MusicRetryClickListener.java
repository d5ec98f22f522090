/*
 * Retry button handler: each click asks the fragment's view model to scan for local songs again,
 * which first puts the state back to loading.
 */
package app.music.library;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

public final class MusicRetryClickListener implements View.OnClickListener {
    public final MusicFragment fragment;

    public MusicRetryClickListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.musicViewModel.loadSongs();
    }
}
