/*
 * Skips to the next song, starts playback, and then counts the click toward the activity's ad
 * display.
 */
package app.player.ui;

import android.view.View;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

import app.player.PlayerViewModel;

public final class NextClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public NextClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        PlayerViewModel playerViewModel = activity.playerViewModel;
        playerViewModel.playNext();
        playerViewModel.play();
        // This runs after play is called, in the same order that PreviousClickListener uses.
        activity.countAndShowAd();
    }

}
