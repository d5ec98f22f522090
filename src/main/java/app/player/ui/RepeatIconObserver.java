/*
 * Shows the icon that matches each emitted RepeatMode on the given image view: repeat-all for
 * ALL_REPEAT and repeat-once for ONE_REPEAT.
 */
package app.player.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import app.player.RepeatMode;

public final class RepeatIconObserver implements Observer {
    public final AppCompatImageView repeatIcon;
    public RepeatIconObserver(AppCompatImageView repeatIcon) {
        this.repeatIcon = repeatIcon;
    }

    @Override
    public final void onChanged(Object obj) {
        AppCompatImageView icon = repeatIcon;
        RepeatMode mode = (RepeatMode) obj;
        // Any other mode, or null, leaves the current icon unchanged, so the view keeps whatever
        // icon was last set.
        if (mode == RepeatMode.ALL_REPEAT) {
            icon.setImageResource(R.drawable.ic_repeat_all_24dp);
        } else if (mode == RepeatMode.ONE_REPEAT) {
            icon.setImageResource(R.drawable.ic_repeat_once_24dp);
        }
    }
}
