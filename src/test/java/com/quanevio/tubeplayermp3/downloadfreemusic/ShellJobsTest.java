/*
 * Exercises the app shell on launched activities: the splash screen's setup and its delayed
 * hand-off, switching tabs with the bottom navigation, both answers to the storage permission
 * dialog, the player sheet header, and the banner and interstitial ads. Tests launch through the
 * ShellSupport helpers and press views with performClick. idle and idleFor run queued work on the
 * controlled clock. Results are read from view models, started intents, dialogs and the shown-ad
 * counter.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.search.SearchFragment;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.network.NetworkClient;
import app.player.PlaybackState;
import j.e.b.y.h;
import j.g.h2;
import j.g.z3;

/** Start, tabs, storage permission, player sheet, ads. */
public class ShellJobsTest extends ShellSupport {

    @Test
    public void splashSetsUpTheAppAndOpensMainAsAFreshTaskAfterOneSecond() {
        // Both are cleared first, so the assertions after setup can only pass if the splash sets
        // them again.
        NetworkClient.instance = null;
        h2.appId = null;
        // The time is taken before setup, so the one-second wait is measured from the splash's
        // creation.
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(NetworkClient.instance);
        assertSame(NetworkClient.instance, z3.a_4);
        assertTrue(h2.isInitialized());
        // The defaults come from xml/remote_config_defaults.
        assertEquals("https://example.com/privacy", h.c().d("privacy"));
        assertTrue(h.c().b("dlon"));

        // Idles up to start + 999 however long setup took: if setup used 200 ms, the clock moves
        // 799 ms, and no intent may have started yet. One more millisecond reaches the full
        // second, when Main must start.
        idleFor(start + 999 - SystemClock.uptimeMillis());
        assertNull(nextStartedIntent());
        idleFor(1);
        Intent main = nextStartedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask keeps only these two flags, so both must be set, and any other flags are
        // ignored.
        int freshTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(freshTask, main.getFlags() & freshTask);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void bottomNavigationSwitchesScreensAndTitle() {
        MainActivity activity = launch();
        // Search is the start screen. Each tab switch replaces the screen fragment and the action
        // bar title.
        assertTrue(screen(activity) instanceof SearchFragment);
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());

        openTab(activity, R.id.navigation_music);
        assertTrue(screen(activity) instanceof MusicFragment);
        assertEquals("Music", activity.getSupportActionBar().getTitle().toString());

        openTab(activity, R.id.navigation_settings);
        assertTrue(screen(activity) instanceof SettingsFragment);
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());

        openTab(activity, R.id.navigation_search);
        assertTrue(screen(activity) instanceof SearchFragment);
        assertEquals("Search", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void storagePermissionDeniedOffersAllowAndCancelGrantedScansTheLibrary() throws IOException {
        // The song is in place before every launch, so only a launch with permission granted can
        // list it.
        addToLibrary("Evening Rain.mp3");

        // A launch without permission shows the dialog and leaves the music list unset.
        MainActivity denied = launch(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(denied.musicViewModel.musicList.getValue());
        // The allow button opens this app's details page in the system settings and keeps the
        // activity open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = nextStartedIntent();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + PACKAGE, settings.getDataString());
        assertFalse(denied.isFinishing());

        MainActivity deniedAgain = launch(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(deniedAgain.isFinishing());

        MainActivity granted = launch();
        // With permission, the library lists the file, titled by its file name with the extension.
        await(() -> granted.musicViewModel.musicList.getValue() != null);
        assertEquals(1, granted.musicViewModel.musicList.getValue().size());
        assertEquals("Evening Rain.mp3", granted.musicViewModel.musicList.getValue().get(0).title);
    }

    @Test
    public void playerSheetHeaderTogglesWithArrowAndHintWhileStopped() throws IOException {
        addToLibrary("Evening Rain.mp3");
        MainActivity activity = launch();
        View header = activity.findViewById(R.id.player_header_drag);

        // While nothing plays, expanding shows the down arrow and the close hint, and collapsing
        // shows the up arrow and the open hint.
        header.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        assertEquals(R.drawable.ic_arrow_down_24dp, shadowOf(activity.sliderArrow.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.slider_music_how_to_close), activity.sliderTitle.getText().toString());

        header.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        assertEquals(R.drawable.ic_arrow_up_24dp, shadowOf(activity.sliderArrow.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.slider_music_how_to_open), activity.sliderTitle.getText().toString());

        // While a song plays, its title stays in place of the hint.
        openTab(activity, R.id.navigation_music);
        await(() -> activity.musicViewModel.musicList.getValue() != null);
        RecyclerView list = activity.findViewById(R.id.music_list_recycler_view);
        // Measured and laid out so that row 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_textviews_parent).performClick();
        idle();
        assertEquals(PlaybackState.PLAYING, activity.playerViewModel.playbackState.getValue());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        header.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        assertEquals("Evening Rain.mp3", activity.sliderTitle.getText().toString());
    }

    @Test
    public void interstitialAtOpeningAndOnEverySecondSkipReloadingAfterEachShow() throws IOException {
        MainActivity activity = launch();
        // The banner is the first child of its container. One interstitial is shown at opening,
        // and another is loaded right after.
        assertTrue(((ViewGroup) activity.findViewById(R.id.main_banner_container)).getChildAt(0) instanceof AdView);
        assertEquals(1, InterstitialAd.shownCount);
        assertTrue(activity.interstitialAd.isAdLoaded());

        View next = activity.findViewById(R.id.slider_next_song);
        View previous = activity.findViewById(R.id.slider_prev_song);
        // Next and previous count together, and every second skip shows an interstitial, so after
        // taps 1 to 4 the count is 1, 2, 2, 3. The clicks run with no song loaded, so skips count
        // even then. No idle is needed because the count changes on the click itself.
        next.performClick();
        assertEquals(1, InterstitialAd.shownCount);
        previous.performClick();
        assertEquals(2, InterstitialAd.shownCount);
        next.performClick();
        assertEquals(2, InterstitialAd.shownCount);
        next.performClick();
        assertEquals(3, InterstitialAd.shownCount);
        // A fresh ad is loaded again after each show.
        assertTrue(activity.interstitialAd.isAdLoaded());

        // With this remote value off, the restart shows no opening interstitial, so the count
        // stays at 3.
        remoteValues("allow_int_oc_v4=false");
        restart();
        assertEquals(3, InterstitialAd.shownCount);
    }
}
