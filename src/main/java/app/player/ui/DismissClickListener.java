/*
 * Closes the activity's exit dialog on click and leaves the activity running. ExitClickListener is
 * the counterpart that also finishes the activity.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        context.exitDialog.dismiss();
    }

}
