/*
 * Checks that SnackbarUtils.show finds the CoordinatorLayout above a nested view, puts the bar
 * there with its message and action, and wires the click listener. It also checks that a view with
 * no parent makes show throw IllegalArgumentException.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {

    @Test
    public void showsUnderTheCoordinatorLayoutOrThrowsWithoutParent() {
        // Snackbar inflates Material Components layouts, which fail under the plain application
        // theme, so the context is wrapped in a Material theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CoordinatorLayout root = new CoordinatorLayout(context);
        FrameLayout box = new FrameLayout(context);
        View button = new View(context);
        // The button sits two levels down (root > box > button), so show has to walk up past the
        // FrameLayout to reach the CoordinatorLayout.
        root.addView(box);
        box.addView(button);
        boolean[] clicked = {false};

        SnackbarUtils.show(button, "Storage is needed", Snackbar.LENGTH_LONG, "Settings", v -> clicked[0] = true, null);
        // Showing the bar is posted to the main looper, so nothing is added until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The root holds the box at index 0 and the snackbar view added after it at index 1.
        assertEquals(2, root.getChildCount());
        View bar = root.getChildAt(1);
        TextView message = bar.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView action = bar.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Storage is needed", message.getText().toString());
        assertEquals("Settings", action.getText().toString());
        // A click on the action view must reach the lambda passed to show, which sets the flag.
        action.performClick();
        assertTrue(clicked[0]);

        // A lone View has no parent at all, so no container can be found and the call throws
        // rather than showing anything.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarUtils.show(new View(context), "No parent", Snackbar.LENGTH_SHORT, null, null, null));
    }
}
