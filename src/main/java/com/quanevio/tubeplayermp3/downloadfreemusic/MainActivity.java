/*
 * Hosts the main screen: a bottom navigation bar tied to a NavController, a collapsible player
 * sheet whose controls and labels follow PlayerViewModel LiveData, and the exit, rate, update and
 * disabled dialogs. onCreate builds everything once, in a fixed order: the view models come first
 * because the observers and listeners attached later read them, then navigation, the storage
 * permission request, the player sheet, dialogs, the steps gated by string flags passed to
 * h.c().b, ads, and finally a delayed ScreenBlockRunnable. onBackPressed and showRateDialog share
 * rateAsked, exitDialog and rateDialog with onCreate, and countAndShowAd feeds showInterstitialAd
 * through adTapCount.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;

import j.e.b.y.h;
import j.g.z3;
import app.player.ui.BottomSheetToggleListener;
import app.player.ui.InterstitialAdHandler;
import app.player.ui.MaxProgressObserver;
import app.player.ui.PermissionListener;
import app.player.ui.BottomSheetCallback;
import app.player.ui.SeekBarListener;
import app.player.ui.PlayPauseListener;
import app.player.ui.PlayPauseButtonListener;
import app.player.ui.RepeatToggleListener;
import app.player.ui.RepeatIconObserver;
import app.player.ui.ProgressObserver;
import app.player.ui.PlaybackStateObserver;
import app.player.ui.NameObserver;
import app.player.ui.ArtistObserver;
import app.player.ui.ToastObserver;
import app.player.ui.VisibilityObserver;
import app.player.ui.SubtitleObserver;
import app.player.ui.NextClickListener;
import app.player.ui.ExitClickListener;
import app.player.ui.ScreenBlockRunnable;
import app.player.ui.PreviousClickListener;
import app.player.ui.RateClickListener;
import app.player.ui.PlaylistClickListener;
import app.player.ui.DismissRateListener;
import app.player.ui.StopClickListener;
import app.player.ui.DismissClickListener;
import app.player.ui.RateDialogListener;
import app.player.PlayerViewModel;
import app.ui.viewmodel.DownloadViewModel;
import app.music.library.MusicViewModel;
import app.search.SearchViewModel;
import app.media.util.RateSuggestHelper;
import app.cache.loader.CacheFileLoader;
import com.quanevio.tubeplayermp3.downloadfreemusic.util.QueryFilter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Taken from the CoordinatorLayout params of player_bottom_layout in onCreate; onBackPressed
     * reads it without a null check, so it must be set before any back press is handled.
     */
    public BottomSheetBehavior<LinearLayoutCompat> bottomSheetBehavior;
    /**
     * This and the slider fields below are assigned in onCreate from the player sheet layout and
     * are public so the listener and observer objects built with this activity can reach them.
     */
    public AppCompatImageView sliderArrow;
    public AppCompatTextView sliderTitle;
    public SeekBar sliderSeekBar;
    public AppCompatTextView sliderRemainingTime;
    public AppCompatTextView sliderElapsedTime;

    public Dialog exitDialog;
    public Dialog rateDialog;
    public PlayerViewModel playerViewModel;
    public MusicViewModel musicViewModel;
    public DownloadViewModel downloadViewModel;
    public SearchViewModel searchViewModel;
    /**
     * Becomes true on the first back press that reaches the exit path; only after that can a back
     * press open the rating dialog instead of the exit dialog.
     */
    public boolean rateAsked = false;
    public InterstitialAd interstitialAd;
    /**
     * Counts countAndShowAd calls since the last interstitial attempt; reset to 0 whenever one is
     * attempted.
     */
    public int adTapCount = 0;

    @Override
    public void onBackPressed() {
        // An expanded player sheet consumes the back press by collapsing, so the rate and exit
        // logic only runs once the sheet is collapsed.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }

        // Because of the short circuit, h.c().b("askr") is queried only from the second exit-path
        // back press on. Trace: first press skips this block, sets rateAsked and shows exitDialog;
        // a later press shows the rate dialog if the flag and shouldPromptRating are both true.
        if (rateAsked && h.c().b("askr")) {
            RateSuggestHelper rateSuggestHelper = new RateSuggestHelper(this);
            if (rateSuggestHelper.shouldPromptRating()) {
                // true is forwarded to DismissRateListener as willExitFlag, while the startup
                // prompt passes false; returning here keeps the exit dialog from opening on top.
                showRateDialog(rateSuggestHelper, true);
                return;
            }
        }
        rateAsked = true;
        // exitDialog is created near the end of onCreate's dialog setup, so this check only
        // matters for a back press arriving before that point.
        if (exitDialog != null) {
            exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById and requireViewById call below, which search this
        // layout.
        setContentView(R.layout.activity_main);

        // With the activity as owner, each provider returns the same instance across configuration
        // changes, so player state survives rotation.
        playerViewModel = new ViewModelProvider(MainActivity.this).get(PlayerViewModel.class);
        musicViewModel = new ViewModelProvider(MainActivity.this).get(MusicViewModel.class);
        downloadViewModel = new ViewModelProvider(MainActivity.this).get(DownloadViewModel.class);
        searchViewModel = new ViewModelProvider(MainActivity.this).get(SearchViewModel.class);

        // Bottom Navigation Menu
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Destinations listed here are treated as top level, so the action bar shows no Up arrow
        // on search, music or settings.
        AppBarConfiguration.Builder appBarConfigurationBuilder = new AppBarConfiguration.Builder(
                R.id.navigation_search, R.id.navigation_music, R.id.navigation_settings
        );

        AppBarConfiguration appBarConfiguration = appBarConfigurationBuilder.build();
        View navHostView;
        // requireViewById exists only from API 28; older versions use findViewById and throw the
        // same kind of exception by hand when the id is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        NavController navController = Navigation.findNavController(navHostView);
        if (navController == null) {
            throw new IllegalStateException(
                    "Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        // Runs on every onCreate; onSameThread makes Dexter call PermissionListener on the thread
        // that called check, here the main thread.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener(this))
                .onSameThread()
                .check();

        DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(this)
                .withTitle(R.string.storage_permission)
                .withMessage(R.string.storage_permissions_required)
                .withButtonText(R.string.action_ok)
                .build();

        // Player bottom sheet
        final LinearLayoutCompat bottomSheet = findViewById(R.id.player_bottom_layout);
        // The sheet behaviour is read from layout params, so player_bottom_layout must be a direct
        // child of a CoordinatorLayout whose params carry a BottomSheetBehavior, or onCreate
        // throws.
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        CoordinatorLayout.Behavior rb = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(rb instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        // The type argument is not checked at runtime; only the BottomSheetBehavior class was
        // verified above.
        bottomSheetBehavior = (BottomSheetBehavior<LinearLayoutCompat>) rb;

        BottomSheetCallback bottomSheetCallback = new BottomSheetCallback(this);
        // An equal callback is never registered twice.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        final LinearLayoutCompat bottomSheetDragView = bottomSheet.findViewById(R.id.player_header_drag);
        // Tapping the sheet header goes through BottomSheetToggleListener; the sheet then starts
        // collapsed, so the first back press goes straight to the rate and exit logic.
        bottomSheetDragView.setOnClickListener(new BottomSheetToggleListener(this));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        final ProgressBar sliderViewProgressBar = findViewById(R.id.slider_progress_bar);
        final AppCompatImageView sliderDownloadButton = findViewById(R.id.slider_download);
        final AppCompatImageView sliderPlayPauseButton = findViewById(R.id.slider_play_pause);
        final AppCompatImageView sliderPrevSongButton = findViewById(R.id.slider_prev_song);
        final AppCompatImageView sliderNextSongButton = findViewById(R.id.slider_next_song);
        final AppCompatImageView sliderRepeatModeButton = findViewById(R.id.repeat_mode_btn);
        final AppCompatImageView killMediaPlayerButton = findViewById(R.id.kill_mediaplayer_btn);
        sliderArrow = findViewById(R.id.slider_arrow);

        sliderTitle = findViewById(R.id.slider_title);
        sliderSeekBar = findViewById(R.id.slider_seekbar);
        sliderRemainingTime = findViewById(R.id.slider_remaining_time);
        sliderElapsedTime = findViewById(R.id.slider_elapsed_time);

        // Listeners and observers receive this activity and read the public slider fields when
        // events arrive, so those fields are assigned before this point.
        sliderSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        sliderPlayPauseButton.setOnClickListener(new PlayPauseButtonListener(this));

        // LiveData delivers values only once the activity reaches STARTED, so each observer first
        // fires after onCreate returns, when every view and field here is already set.
        playerViewModel.repeatMode.observe(this, new RepeatIconObserver(sliderRepeatModeButton));
        playerViewModel.playbackState.observe(this, new PlaybackStateObserver(this, sliderViewProgressBar, sliderPlayPauseButton));
        playerViewModel.duration.observe(this, new MaxProgressObserver(this));
        playerViewModel.position.observe(this, new ProgressObserver(this));
        playerViewModel.positionText.observe(this, new SubtitleObserver(this));
        playerViewModel.durationText.observe(this, new NameObserver(this));
        playerViewModel.currentTitle.observe(this, new ArtistObserver(this));
        playerViewModel.localPlayback.observe(this, new VisibilityObserver(sliderDownloadButton));

        sliderDownloadButton.setOnClickListener(new PlaylistClickListener(this));

        // download view model
        downloadViewModel.toastMessage.observe(this, new ToastObserver(this));

        sliderPlayPauseButton.setOnClickListener(new PlayPauseListener(this));
        sliderPrevSongButton.setOnClickListener(new PreviousClickListener(this));
        sliderNextSongButton.setOnClickListener(new NextClickListener(this));
        sliderRepeatModeButton.setOnClickListener(new RepeatToggleListener(this));
        killMediaPlayerButton.setOnClickListener(new StopClickListener(this));

        // exit dialog
        AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
        // Inflating with a null parent drops the root's layout params; the dialog supplies its own
        // when setView attaches the view.
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_confirmation, null);
        exitDialogBuilder.setView(exitDialogView);
        exitDialogView.findViewById(R.id.exit_no_btn).setOnClickListener(new DismissClickListener(this));
        exitDialogView.findViewById(R.id.exit_yes_btn).setOnClickListener(new ExitClickListener(this));
        // Created once here and reused by every back press that reaches the exit path.
        exitDialog = exitDialogBuilder.create();

        // app outdated
        if (h.c().b("old")) {
            // Shown on each launch while the "old" flag is true; its only wired button uses
            // RateClickListener.
            AlertDialog.Builder outdatedDialogBuilder = new AlertDialog.Builder(this);
            View outdatedDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_must_update, null);
            outdatedDialogBuilder.setView(outdatedDialogView);
            outdatedDialogView.findViewById(R.id.dialog_update_accept_btn).setOnClickListener(new RateClickListener(this));
            Dialog outdatedDialog = outdatedDialogBuilder.create();
            outdatedDialog.show();
        }

        // show rate app
        RateSuggestHelper rateSuggestHelper = new RateSuggestHelper(this);
        if (h.c().b("askr")) {
            // The stored boolean is read before true is written, so askedRate is false on the
            // first launch with "askr" on and true on every later one; the startup rate prompt can
            // therefore only appear from the second such launch on. Mode 0 is MODE_PRIVATE.
            boolean askedRate = rateSuggestHelper.context.getSharedPreferences("com.quanevio.tubeplayermp3.prefs", 0)
                    .getBoolean(rateSuggestHelper.context.getString(R.string.id_sec_more_key), false);
            SharedPreferences.Editor editor = rateSuggestHelper.context
                    .getSharedPreferences("com.quanevio.tubeplayermp3.prefs", 0).edit();
            editor.putBoolean(rateSuggestHelper.context.getString(R.string.id_sec_more_key), true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();

            if (askedRate && rateSuggestHelper.shouldPromptRating()) {
                showRateDialog(rateSuggestHelper, false);
            }
        }
        // Read from the same preferences file on every onCreate and false when never saved.
        searchViewModel.instantSearch = getSharedPreferences("com.quanevio.tubeplayermp3.prefs", 0).getBoolean(getString(R.string.instant_search_key), false);

        // download the word list from storage
        if (h.c().b("everyone_v4")) {
            char[][] cachedChars = QueryFilter.replacements;
            j.e.b.c firebaseApp = j.e.b.c.b();
            j.e.a.b.e.m.q_2.b(true, "You must call FirebaseApp.initialize() first.");
            j.e.a.b.e.m.q_2.b(true, "Null is not a valid value for the FirebaseApp.");
            firebaseApp.a();
            String bucketName = firebaseApp.c_3.f;
            j.e.b.z.c storage;
            if (bucketName == null) {
                storage = j.e.b.z.c.a(firebaseApp, null);
            } else {
                try {
                    firebaseApp.a();
                    storage = j.e.b.z.c.a(firebaseApp, j.e.b.z.f0.d.b("gs://" + firebaseApp.c_3.f));
                } catch (UnsupportedEncodingException exception) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucketName, exception);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            j.e.a.b.e.m.q_2.b(!TextUtils.isEmpty("gs://storage-bucket.example"),
                    "location must not be null or empty");
            String location = "gs://storage-bucket.example".toLowerCase();
            if (!location.startsWith("gs://") && !location.startsWith("https://") && !location.startsWith("http://")) {
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
            j.e.b.z.h rootReference;
            try {
                Uri locationUri = j.e.b.z.f0.d.b("gs://storage-bucket.example");
                if (locationUri == null) {
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
                j.e.a.b.e.m.q_2.j(locationUri, "uri must not be null");
                String storageBucket = storage.c;
                // Passes when the storage instance has an empty bucket or when the URI authority
                // equals that bucket ignoring case, e.g. authority "bucket-a" matches bucket
                // "Bucket-A" but not "bucket-b".
                j.e.a.b.e.m.q_2.b(TextUtils.isEmpty(storageBucket) || locationUri.getAuthority().equalsIgnoreCase(storageBucket),
                        "The supplied bucketname does not match the storage bucket of the current instance.");
                rootReference = new j.e.b.z.h(locationUri, storage);
            } catch (UnsupportedEncodingException exception) {
                Log.e("FirebaseStorage",
                        new StringBuilder().append("Unable to parse location:").append("gs://storage-bucket.example")
                        .toString(), exception);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
            j.e.a.b.e.m.q_2.b(!TextUtils.isEmpty("badwords.txt"), "childName cannot be null or empty");
            String childPath = j.e.a.c.a.N("badwords.txt");
            // appendEncodedPath adds the text without further escaping, so the name reaches the
            // URI exactly as returned by N and then V.
            Uri childUri = rootReference.d.buildUpon().appendEncodedPath(j.e.a.c.a.V(childPath)).build();
            // The child keeps the root reference's storage instance rather than looking it up
            // again.
            j.e.b.z.h childReference = new j.e.b.z.h(childUri, rootReference.e);
            try {
                // Creates a new, uniquely named empty file in the default temp directory; the
                // suffix is used as given, so the name ends in "txt" with no dot, e.g.
                // badwords123456txt.
                File file = File.createTempFile("badwords", "txt");
                Uri fileUri = Uri.fromFile(file);
                j.e.b.z.b downloadTask = new j.e.b.z.b(childReference, fileUri);
                if (downloadTask.C(2, false)) {
                    downloadTask.E();
                }
                // CacheFileLoader gets the same File whose URI was handed to the task, so both
                // refer to one path.
                CacheFileLoader cacheFileLoader = new CacheFileLoader(file);
                downloadTask.b.a(null, null, cacheFileLoader);
            } catch (IOException exception) {
                // Any IOException, such as failing to create the temp file, is only printed and
                // onCreate continues.
                exception.printStackTrace();
            }
        }

        // app disabled
        if (h.c().b("disabled")) {
            // Shown on each launch while the "disabled" flag is true; no button listeners are set
            // on this dialog.
            AlertDialog.Builder appDisabledDialogBuilder = new AlertDialog.Builder(this);
            View appDisabledDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_app_disabled, null);
            appDisabledDialogBuilder.setView(appDisabledDialogView);
            Dialog appDisabledDialog = appDisabledDialogBuilder.create();
            appDisabledDialog.show();
        }

        // ADS
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Loading starts immediately; InterstitialAdHandler is built with this activity and
        // receives the load events.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdHandler(this))
                        .build());

        // Banner Ad
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayoutCompat mainBannerContainer = findViewById(R.id.main_banner_container);
        // The banner is attached to main_banner_container before loadAd, so it renders in place
        // once loaded.
        mainBannerContainer.addView(adView);

        adView.loadAd();

        // allow interstitial show at opening
        if (h.c().b("allow_int_oc_v4")) {
            // Shows the interstitial at startup only if it is already loaded and not invalidated;
            // otherwise loadAd is requested again and nothing is shown here.
            if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                interstitialAd.show();
            } else if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }

        // ScreenBlockRunnable runs on the main thread 2500 ms after onCreate; the queued runnable
        // keeps its reference to this activity until then.
        new Handler(Looper.getMainLooper()).postDelayed(new ScreenBlockRunnable(this), 2500);
    }

    /**
     * Tries an interstitial on every second call while z3.p0() is true. Trace: call 1 makes the
     * count 1 and does nothing; call 2 makes it 2, which is greater than 1, so showInterstitialAd
     * runs and the count resets to 0. While z3.p0() is false the count keeps growing, so the first
     * call after it turns true tries at once.
     */
    public final void countAndShowAd() {
        adTapCount++;
        if (z3.p0() && adTapCount > 1) {
            showInterstitialAd();
            adTapCount = 0;
        }
    }

    /**
     * Shows the ad only when loaded and still valid; otherwise it starts a new load so a later
     * call can show it. Nothing happens while z3.p0() is false.
     */
    public void showInterstitialAd() {
        if (z3.p0()) {
            if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                interstitialAd.show();
            } else if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in rateDialog; the accept button gets
     * RateDialogListener with the helper, and the deny button gets DismissRateListener with the
     * helper and willExitFlag, true from onBackPressed and false from onCreate.
     */
    public final void showRateDialog(RateSuggestHelper rateSuggestHelper, boolean willExitFlag) {
        rateDialog = new Dialog(this);
        AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(this);
        View rateDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rate_suggest, null);
        rateDialogBuilder.setView(rateDialogView);
        rateDialogView.findViewById(R.id.dialog_rate_accept_btn).setOnClickListener(new RateDialogListener(this, rateSuggestHelper));
        rateDialogView.findViewById(R.id.dialog_rate_deny_btn).setOnClickListener(new DismissRateListener(this, rateSuggestHelper, willExitFlag));
        rateDialog = rateDialogBuilder.create();
        rateDialog.show();
    }
}
