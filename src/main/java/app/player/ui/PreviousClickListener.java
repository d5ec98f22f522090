/*
 * Steps playback back one song and shows a toast when it is already at the first. It then plays
 * and counts the click toward ad display.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import app.player.PlayerViewModel;

public final class PreviousClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public PreviousClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        MainActivity context = activity;
        PlayerViewModel playerViewModel = context.playerViewModel;
        // Becomes false when already at the first song of the playlist
        boolean shouldIgnore = true;
        // With index 3, the selection becomes 2. With index 0 or below, song 0 is reselected and
        // the toast is shown. An empty playlist selects nothing and shows no toast.
        if (!playerViewModel.playlist.isEmpty()) {
            int currentIndex = playerViewModel.currentIndex;
            if (currentIndex <= 0) {
                playerViewModel.selectSong(0);
                shouldIgnore = false;
            } else {
                int value = Math.max(currentIndex - 1, 0);
                playerViewModel.selectSong(value);
            }
        }
        if (!shouldIgnore) {
            Toast.makeText(context, R.string.toast_previous_this_is_first, Toast.LENGTH_SHORT).show();
        }
        // play is called in every case, including an empty playlist and the first song.
        context.playerViewModel.play();
        context.countAndShowAd();
    }
}
