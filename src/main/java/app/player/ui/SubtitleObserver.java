/*
 * Writes each String emitted by the observed LiveData into the slider's elapsed-time text view, as
 * NameObserver does for remaining time.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class SubtitleObserver implements Observer {
    public final MainActivity activity;
    public SubtitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String text = (String) obj;
        activity.sliderElapsedTime.setText(text);
    }
}
