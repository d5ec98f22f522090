/*
 * Reacts to the bottom sheet opening or closing by flipping the slider arrow icon. While playback
 * is STOPPED, it also replaces the slider title with a hint on how to open or close the sheet.
 */
package app.player.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import app.player.PlaybackState;

public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final MainActivity activity;

    public BottomSheetCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only COLLAPSED and EXPANDED are handled. Dragging, settling and hidden states leave the
     * arrow and title as they were.
     */
    @Override
    public void onStateChanged(View view, int newState) {
        PlaybackState val = (PlaybackState) activity.playerViewModel.playbackState.getValue();
        // The hint text is written only when nothing is loaded. Otherwise the title keeps the song
        // text set elsewhere.
        boolean empty = (val == PlaybackState.STOPPED);
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.sliderArrow.setImageResource(R.drawable.ic_arrow_up_24dp);
            if (empty) {
                activity.sliderTitle.setText(R.string.slider_music_how_to_open);
            }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.sliderArrow.setImageResource(R.drawable.ic_arrow_down_24dp);
            if (empty) {
                activity.sliderTitle.setText(R.string.slider_music_how_to_close);
            }
        }
    }

    /**
     * Left empty, since the slide offset drives no UI here.
     */
    @Override
    public void onSlide(View view, float offset) {
    }
}
