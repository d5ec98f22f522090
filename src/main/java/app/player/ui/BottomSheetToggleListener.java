package app.player.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

/**
 * Tap handler that flips the player bottom sheet between collapsed and expanded.
 */
public final class BottomSheetToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public BottomSheetToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
        int state = bottomSheetBehavior.getState();
        // Only a collapsed or an expanded sheet flips; dragging, settling or hidden sheets are
        // left alone.
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            int bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
            bottomSheetBehavior.setState(bottomSheetState);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            bottomSheetBehavior.setState(bottomSheetState);
        }
    }
}
