/*
 * Moves the slider seek bar to each Integer position emitted. SeekBar reports such changes to
 * SeekBarListener with fromUser false.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class ProgressObserver implements Observer {
    public final MainActivity activity;
    public ProgressObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer position = (Integer) obj;
        activity.sliderSeekBar.setProgress(position);
    }
}
