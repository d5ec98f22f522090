/*
 * Drives MainActivity's back handling, exit and rate dialogs, and the remote flags through the
 * harness: it launches the app, restarts it, and writes remote values. Rate state is kept in
 * shared preferences as "id_ratings_key" and "id_sec_more_key", so the order of launches and
 * restarts within a test matters. Store intents and FLAG_SECURE on the window are checked through
 * the small helpers at the end.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Back, the rate dialog, remote flags. */
public class DialogJobsTest extends ShellSupport {

    @Test
    public void backCollapsesTheSheetThenAsksBeforeExiting() {
        MainActivity activity = launch();
        // Tapping the drag header expands the bottom sheet, so the first back press has something
        // to collapse.
        activity.findViewById(R.id.player_header_drag).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        // While the sheet is expanded, back only collapses it and shows no dialog.
        activity.onBackPressed();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        assertFalse(activity.exitDialog.isShowing());

        // With the sheet collapsed, back shows the exit dialog at once.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // "No" closes the dialog and leaves the activity running.
        activity.exitDialog.findViewById(R.id.exit_no_btn).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        // Without askr the second press asks to exit again.
        activity.onBackPressed();
        assertNull(activity.rateDialog);
        assertTrue(activity.exitDialog.isShowing());
        // "Yes" closes the dialog and finishes the activity.
        activity.exitDialog.findViewById(R.id.exit_yes_btn).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * With askr on, the first back press still gives only the exit dialog. The second press shows
     * the rate dialog in its place. Denying that dialog stores the rated flag and hands over to
     * the exit dialog.
     */
    @Test
    public void backOffersTheRateDialogFromTheSecondPressAndDenyLeadsToExit() throws IOException {
        remoteValues("askr=true");
        MainActivity activity = launch();
        activity.onBackPressed();
        assertNull(activity.rateDialog);
        activity.exitDialog.findViewById(R.id.exit_no_btn).performClick();

        activity.onBackPressed();
        assertTrue(activity.rateDialog.isShowing());
        assertFalse(activity.exitDialog.isShowing());
        activity.rateDialog.findViewById(R.id.dialog_rate_deny_btn).performClick();
        // Deny counts as rated: "id_ratings_key" becomes true, so the dialog is not offered again.
        assertTrue(prefs().getBoolean("id_ratings_key", false));
        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.exit_no_btn).performClick();

        // Rated: the next press goes straight to the exit dialog.
        Dialog rateDialog = activity.rateDialog;
        activity.onBackPressed();
        // The same dialog object stays in the field, but it is not shown again once the app is
        // rated.
        assertSame(rateDialog, activity.rateDialog);
        assertFalse(rateDialog.isShowing());
        assertTrue(activity.exitDialog.isShowing());
    }

    /**
     * Sequence: the first launch writes no "id_sec_more_key". The next launch, with askr on, sets
     * it and shows no dialog. The launch after that shows the rate dialog. Accept opens the store
     * page, marks the app rated and closes the dialog, so a fourth launch offers nothing.
     */
    @Test
    public void rateDialogIsOfferedFromTheSecondLaunchWithAskrAndAcceptOpensTheStore() throws IOException {
        launch();
        assertFalse(prefs().contains("id_sec_more_key"));

        remoteValues("askr=true");
        MainActivity first = restart();
        assertNull(first.rateDialog);
        assertTrue(prefs().getBoolean("id_sec_more_key", false));

        MainActivity second = restart();
        assertTrue(second.rateDialog.isShowing());
        second.rateDialog.findViewById(R.id.dialog_rate_accept_btn).performClick();
        assertStorePage(nextStartedIntent());
        assertTrue(prefs().getBoolean("id_ratings_key", false));
        assertFalse(second.rateDialog.isShowing());

        assertNull(restart().rateDialog);
    }

    /**
     * When the dialog was opened by a launch and not by back, deny only marks the app rated and
     * closes. Neither the exit dialog nor finishing follows.
     */
    @Test
    public void denyingTheRateDialogAtLaunchMarksRatedAndOnlyCloses() throws IOException {
        remoteValues("askr=true");
        launch();
        MainActivity activity = restart();
        activity.rateDialog.findViewById(R.id.dialog_rate_deny_btn).performClick();
        assertTrue(prefs().getBoolean("id_ratings_key", false));
        assertFalse(activity.rateDialog.isShowing());
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void remoteFlagsShowTheirDialogsAndSecureTheWindowAfterTwoAndAHalfSeconds() throws IOException {
        // Baseline with no flags: three seconds after launch, no dialog has been shown and the
        // window is not secure.
        MainActivity plain = launch();
        idleFor(3000);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(secure(plain));

        // "old" and "disabled" each show their own dialog, and "blk_screen" secures the window
        // later.
        remoteValues("old=true", "disabled=true", "blk_screen=true");
        MainActivity activity = restart();
        long started = SystemClock.uptimeMillis();
        Dialog update = shownDialogWith(activity.getString(R.string.dialog_must_update_text));
        assertNotNull(update);
        assertNotNull(shownDialogWith(activity.getString(R.string.dialog_app_disabled_text)));
        update.findViewById(R.id.dialog_update_accept_btn).performClick();
        assertStorePage(nextStartedIntent());

        // onCreate ran between mainCreatedAt and started.
        idleFor(mainCreatedAt + 2499 - SystemClock.uptimeMillis());
        assertFalse(secure(activity));
        idleFor(started + 2500 - SystemClock.uptimeMillis());
        assertTrue(secure(activity));
    }

    /**
     * The store page must be opened as a VIEW intent on STORE_PAGE, restricted to the
     * "com.android.vending" package.
     */
    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    private static boolean secure(MainActivity activity) {
        // Masks the window flags with FLAG_SECURE, so other flags do not affect the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The showing dialog with a text view saying {@code text}, or null. */
    private static Dialog shownDialogWith(String text) {
        // ShadowDialog lists dialogs that were shown at some point, so isShowing filters out those
        // dismissed since.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Walks the view tree depth-first and stops at the first TextView whose text equals the given
     * string. contentEquals lets a styled CharSequence match a plain String.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
