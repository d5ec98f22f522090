/*
 * Applies each Integer emitted by the observed LiveData as the slider seek bar's maximum, so
 * progress positions are measured against it.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class MaxProgressObserver implements Observer {
    public final MainActivity activity;
    public MaxProgressObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer max = (Integer) obj;
        activity.sliderSeekBar.setMax(max);
    }
}
