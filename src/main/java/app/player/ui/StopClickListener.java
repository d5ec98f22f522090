/*
 * Stops playback on click. It resets the MediaPlayer to its idle state and clears the playlist,
 * the index and each LiveData the slider shows, setting them back to empty or zero values.
 */
package app.player.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import java.util.ArrayList;

import app.player.PlaybackState;
import app.player.PlayerViewModel;

public final class StopClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public StopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerViewModel viewModel = activity.playerViewModel;
        MediaPlayer player = viewModel.mediaPlayer;
        // When no player has been attached, the click does nothing, and the playlist and LiveData
        // values stay as they are.
        if (player != null) {
            player.reset();
            viewModel.playlist = new ArrayList<>();
            viewModel.currentIndex = 0;
            // STOPPED is the state that BottomSheetCallback checks before it shows its open or
            // close hint in the title.
            viewModel.playbackState.setValue(PlaybackState.STOPPED);
            viewModel.currentTitle.setValue("");
            viewModel.positionText.setValue("0:00");
            viewModel.durationText.setValue("0:00");
            viewModel.duration.setValue(0);
            viewModel.position.setValue(0);
        }
    }
}
