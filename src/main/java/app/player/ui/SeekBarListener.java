/*
 * Forwards every progress change of the slider seek bar to the player view model's seekTo, along
 * with whether the user made the change.
 */
package app.player.ui;

import android.widget.SeekBar;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as those from ProgressObserver, also arrive here
        // with fromUser false, so the flag is what separates them from drags.
        activity.playerViewModel.seekTo(progress, fromUser);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
