/*
 * Toggles the activity's bottom sheet between collapsed and expanded on each click.
 */
package app.player.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public BottomSheetToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A click while the sheet is in any other state, such as dragging, settling or hidden, does
     * nothing, so a tap during an animation has no effect.
     */
    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
        int state = bottomSheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            int bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
            bottomSheetBehavior.setState(bottomSheetState);
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            bottomSheetBehavior.setState(bottomSheetState);
        }
    }
}
