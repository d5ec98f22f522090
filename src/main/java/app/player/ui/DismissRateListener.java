/*
 * Handles a button in the rate dialog. It records that the user has been asked to rate, closes the
 * rate dialog and, when built with dismissDialog true, opens the exit dialog next.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.media.util.RateSuggestHelper;

public final class DismissRateListener implements View.OnClickListener {

    public final RateSuggestHelper ratingPrompt;
    public final MainActivity activity;
    /**
     * True means the exit dialog follows the rate dialog. False means only the rate dialog is
     * closed.
     */
    public final boolean dismissDialog;

    public DismissRateListener(MainActivity activity, RateSuggestHelper prompt, boolean dismissDialog) {
        this.activity = activity;
        this.ratingPrompt = prompt;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        RateSuggestHelper prompt = ratingPrompt;
        boolean dismiss = dismissDialog;
        // The prompt is marked before anything else, so the record is kept even when the exit
        // dialog is null and never shown.
        prompt.markRatingPrompted();
        context.rateDialog.dismiss();
        if (dismiss) {
            Dialog dialog = context.exitDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
