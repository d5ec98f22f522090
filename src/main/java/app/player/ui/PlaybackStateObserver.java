package app.player.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import app.player.PlaybackState;

public final class PlaybackStateObserver implements Observer {
    public final MainActivity activity;
    public final ProgressBar progressBar;
    public final AppCompatImageView playButton;
    public PlaybackStateObserver(MainActivity activity, ProgressBar progressBar, AppCompatImageView playButton) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.playButton = playButton;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaybackState stateValue = (PlaybackState) obj;
        MainActivity context = activity;
        ProgressBar bar = progressBar;
        AppCompatImageView image = playButton;
        // Resets to the default look first, so states with no case show the play button and no
        // spinner.
        bar.setVisibility(ProgressBar.GONE);
        image.setVisibility(View.VISIBLE);
        switch (stateValue) {
            case LOADING:
                // LOADING shows only the spinner and hides the button.
                bar.setVisibility(ProgressBar.VISIBLE);
                image.setVisibility(View.GONE);
                break;
            case PLAYING:
                // PLAYING shows the pause icon, while PAUSED and STOPPED show play.
                image.setImageResource(R.drawable.ic_pause_circle_24dp);
                break;
            case PAUSED:
            case STOPPED:
                image.setImageResource(R.drawable.ic_play_circle_24dp);
                break;
            case ERROR:
                // ERROR also shows a long error toast each time it is emitted.
                image.setImageResource(R.drawable.ic_play_circle_24dp);
                Toast.makeText(context, R.string.toast_error_unexpected, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
