/*
 * Handles the rate dialog's rate button. It records that the user was prompted, opens this app's
 * Play Store details page with the same intent as RateClickListener, and then closes the rate
 * dialog.
 */
package app.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.util.AppInfo;
import app.media.util.RateSuggestHelper;

public final class RateDialogListener implements View.OnClickListener {

    public final RateSuggestHelper ratingPrompt;
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity, RateSuggestHelper prompt) {
        this.activity = activity;
        this.ratingPrompt = prompt;
    }

    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        RateSuggestHelper prompt = ratingPrompt;
        // The prompt is recorded first, so it counts as prompted even if starting the store
        // activity throws.
        prompt.markRatingPrompted();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        StringBuilder builder = new StringBuilder();
        builder.append("https://play.google.com/store/apps/details?id=");
        builder.append(AppInfo.getAppId());
        intent.setData(Uri.parse(builder.toString()));
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
        // The dialog is dismissed only after startActivity returns, so if that call throws, the
        // rate dialog stays open.
        context.rateDialog.dismiss();
    }
}
