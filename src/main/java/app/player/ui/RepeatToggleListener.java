/*
 * Switches the player's repeatMode LiveData between ALL_REPEAT and ONE_REPEAT on each click.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.player.PlayerViewModel;
import app.player.RepeatMode;

public final class RepeatToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public RepeatToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerViewModel playerViewModel = activity.playerViewModel;
        RepeatMode mode = RepeatMode.ONE_REPEAT;
        // Any other value, including null, is left as it is, so the button does nothing until the
        // mode is one of these two.
        if (playerViewModel.repeatMode.getValue() == RepeatMode.ALL_REPEAT) {
            playerViewModel.repeatMode.setValue(mode);
        } else if (playerViewModel.repeatMode.getValue() == mode) {
            playerViewModel.repeatMode.setValue(RepeatMode.ALL_REPEAT);
        }
    }
}
