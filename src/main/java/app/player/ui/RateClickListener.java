/*
 * Opens this app's store page on click by building a Play Store details URL from the app id.
 */
package app.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.util.AppInfo;

public final class RateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        StringBuilder builder = new StringBuilder();
        builder.append("https://play.google.com/store/apps/details?id=");
        builder.append(AppInfo.getAppId());
        intent.setData(Uri.parse(builder.toString()));
        // Pinning the intent to the Play Store app's package keeps a browser from handling the
        // URL. If that app is absent, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }

}
