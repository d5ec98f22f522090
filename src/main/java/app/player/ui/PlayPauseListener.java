/*
 * Toggles playback on click, changing both the playbackState LiveData and the MediaPlayer so the
 * two stay in step.
 */
package app.player.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.player.PlaybackState;
import app.player.PlayerApplication;
import app.player.PlayerViewModel;

public final class PlayPauseListener implements View.OnClickListener {
    public final MainActivity activity;
    public PlayPauseListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        PlayerViewModel playerViewModel = activity.playerViewModel;
        // Attaches a player on first use. The application-wide sharedPlayer is created once if it
        // is absent and then reused, so every view model that reaches this line plays through that
        // same MediaPlayer.
        if (playerViewModel.mediaPlayer == null) {
            if (PlayerApplication.sharedPlayer == null) {
                PlayerApplication.sharedPlayer = new MediaPlayer();
            }
            playerViewModel.mediaPlayer = PlayerApplication.sharedPlayer;
        }
        PlaybackState state = playerViewModel.playbackState.getValue();
        // Only PLAYING and PAUSED are acted on. In LOADING, STOPPED or ERROR, a click still
        // attaches the player but changes nothing else.
        if (state == PlaybackState.PLAYING) {
            playerViewModel.playbackState.setValue(PlaybackState.PAUSED);
            playerViewModel.mediaPlayer.pause();
        } else if (playerViewModel.playbackState.getValue() == PlaybackState.PAUSED) {
            playerViewModel.playbackState.setValue(PlaybackState.PLAYING);
            playerViewModel.mediaPlayer.start();
        }
    }
}
