/*
 * Flips the player's playbackState between PLAYING and PAUSED on click. Unlike PlayPauseListener,
 * it calls no MediaPlayer method and changes only the LiveData value.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.player.PlaybackState;

public final class PlayPauseButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public PlayPauseButtonListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        PlaybackState val = context.playerViewModel.playbackState.getValue();
        // LOADING, STOPPED, ERROR or null leave the state unchanged, so a click in those states
        // does nothing.
        if (val == PlaybackState.PLAYING) {
            context.playerViewModel.playbackState.setValue(PlaybackState.PAUSED);
        } else if (val == PlaybackState.PAUSED) {
            context.playerViewModel.playbackState.setValue(PlaybackState.PLAYING);
        }
    }
}
