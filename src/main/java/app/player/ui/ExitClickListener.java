/*
 * Closes the exit dialog and then calls finishAffinity, which finishes this activity and the
 * activities below it in the task that share its affinity.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity owner = activity;
        owner.exitDialog.dismiss();
        owner.finishAffinity();
    }
}
