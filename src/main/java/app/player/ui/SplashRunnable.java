/*
 * Switches from SplashActivity to MainActivity and finishes the splash activity.
 */
package app.player.ui;

import android.content.Intent;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final SplashActivity splashActivity;
    public SplashRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.splashActivity;
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task before MainActivity
        // starts, so MainActivity becomes the root and Back cannot return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
