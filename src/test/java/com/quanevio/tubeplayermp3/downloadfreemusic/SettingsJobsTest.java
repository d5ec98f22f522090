/*
 * Checks the settings screen by tapping its preference rows. A tapped row either starts an intent,
 * read back with nextStartedIntent, or changes app state. remoteValues sets the remote values that
 * rows such as the privacy link read. Instant search is checked on the activity's search view
 * model and again after restart(). A reload is checked by its two toasts and by the new privacy
 * link on a settings screen opened again afterwards.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Settings. */
public class SettingsJobsTest extends ShellSupport {

    @Test
    public void settingsOpenPrivacyStoreAndShareAndInstantSearchSurvivesARestart() throws IOException {
        // Set before launch so the privacy row opens the remote link rather than a default one.
        remoteValues("privacy=http://127.0.0.1/privacy-remote");
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);

        clickRow(settings, R.string.privacy_policy_key);
        Intent privacy = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://127.0.0.1/privacy-remote", privacy.getDataString());

        clickRow(settings, R.string.rate_us_key);
        Intent rate = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens the store page and limits the intent to the com.android.vending
        // package.
        assertEquals(STORE_PAGE, rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        clickRow(settings, R.string.share_app_key);
        Intent share = nextStartedIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the share text is fixed: the store page after a space, whatever text
        // comes before it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + STORE_PAGE));

        assertFalse(activity.searchViewModel.instantSearch);
        clickRow(settings, R.string.instant_search_key);
        assertTrue(activity.searchViewModel.instantSearch);
        // The toggle is kept across restarts, so the activity built by restart() starts with
        // instant search on.
        assertTrue(restart().searchViewModel.instantSearch);
    }

    @Test
    public void reloadSettingsShowsUpdatingThenUpdatedAndActivatesNewValues() throws IOException {
        remoteValues("privacy=http://127.0.0.1/old");
        MainActivity activity = launch();
        SettingsFragment settings = openSettings(activity);

        // Changed after launch, so only the reload can bring the new link into use.
        remoteValues("privacy=http://127.0.0.1/new");
        clickRow(settings, R.string.reload_settings_key);
        // The updating toast appears at once on the tap, and the updated toast only after idle()
        // runs the queued reload work.
        assertEquals(activity.getString(R.string.toast_updating_settings), ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(activity.getString(R.string.toast_settings_updated), ShadowToast.getTextOfLatestToast());

        // After leaving for the Search tab and opening Settings again, the privacy row opens the
        // new link.
        openTab(activity, R.id.navigation_search);
        clickRow(openSettings(activity), R.string.privacy_policy_key);
        assertEquals("http://127.0.0.1/new", nextStartedIntent().getDataString());
    }

    private SettingsFragment openSettings(MainActivity activity) {
        openTab(activity, R.id.navigation_settings);
        return (SettingsFragment) screen(activity);
    }

    /** Taps the row of the preference with the key {@code keyId} in the settings list. */
    private void clickRow(SettingsFragment settings, int keyId) {
        RecyclerView list = settings.getListView();
        // The list is measured and laid out at 1080 by 1920 so that its rows get view holders. A
        // row beyond that height would get no holder, and the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The preference adapter gives the row position for the key string.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition(settings.getString(keyId));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
