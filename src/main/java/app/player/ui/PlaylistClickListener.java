/*
 * Saves the song currently selected in the player to the library, through the download view model,
 * on click.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.media.model.RemoteSongItem;

public final class PlaylistClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public PlaylistClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        // The current item must be a RemoteSongItem, or this cast throws ClassCastException before
        // anything is saved.
        RemoteSongItem song = (RemoteSongItem) context.playerViewModel.getCurrentItem();
        context.downloadViewModel.saveToLibrary(song);

    }
}
