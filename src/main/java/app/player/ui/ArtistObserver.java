/*
 * Shows each non-null string emitted by the observed LiveData as the bottom slider's title. A null
 * emission is skipped, so the title keeps its previous text.
 */
package app.player.ui;

import androidx.lifecycle.Observer;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class ArtistObserver implements Observer {
    public final MainActivity activity;
    public ArtistObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String artist = (String) obj;
        MainActivity context = activity;
        if (artist != null) {
            context.sliderTitle.setText(artist);
        }
    }
}
