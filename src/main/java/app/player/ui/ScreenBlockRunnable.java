/*
 * Sets FLAG_SECURE on the activity's window when h.c().b returns true for the key blk_screen. That
 * flag keeps the window's content out of screenshots and screen recordings.
 */
package app.player.ui;

import android.view.WindowManager;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import j.e.b.y.h;

public final class ScreenBlockRunnable implements Runnable {
    public final MainActivity activity;
    public ScreenBlockRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (h.c().b("blk_screen")) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
