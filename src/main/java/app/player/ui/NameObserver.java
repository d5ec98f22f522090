/*
 * Writes each String emitted by the observed LiveData into the slider's remaining-time text view,
 * with no null check or formatting.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class NameObserver implements Observer {
    public final MainActivity activity;
    public NameObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String value = (String) obj;
        activity.sliderRemainingTime.setText(value);
    }
}
