/*
 * Shows a long toast for each Integer emitted by the observed LiveData.
 */
package app.player.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class ToastObserver implements Observer {
    public final MainActivity activity;
    public ToastObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer messageCode = (Integer) obj;
        MainActivity activity1 = activity;
        // The Integer unboxes to int, so the makeText overload that takes a string resource id is
        // chosen. A value that is not a valid resource id throws.
        Toast.makeText(activity1, messageCode, Toast.LENGTH_LONG).show();
    }
}
