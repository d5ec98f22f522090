package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.DexterActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.util.QueryFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.media.source.SourceType;
import app.media.util.MusicPaths;
import app.player.PlayerApplication;
import app.util.AppInfo;
import musicservice.MusicService;

/**
 * Runs the app as Android would under Robolectric: the music service stand-in on a local port over
 * the catalogue folder, SplashActivity, then every activity the app asks for, and the storage
 * permission answered the way a user answers it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    static MusicService service;

    protected Application app;
    protected File remoteConfig;
    protected File musicFolder;

    @Before
    public void startHost() throws IOException {
        app = RuntimeEnvironment.getApplication();
        if (service == null) {
            service = MusicService.start(new File(System.getProperty("catalogue.dir")));
        }
        System.setProperty("music.service.url", service.url());
        remoteConfig = File.createTempFile("remote-config", ".properties");
        remoteConfig.delete();
        System.setProperty("remote.config.file", remoteConfig.getPath());
        musicFolder = new File(Environment.getExternalStorageDirectory(), MusicPaths.musicDirectory);
        PlayerApplication.sharedPlayer = null;
        QueryFilter.blockedWords.clear();
        QueryFilter.maxWordLength = 0;
        InterstitialAd.shownCount = 0;
        AppInfo.encodeFileNames = false;
        AppInfo.sourceType = SourceType.SOUNDCLOUD;
        // The device's part: every data source is a playable three-minute song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 100));
    }

    @After
    public void stopPlayer() {
        if (PlayerApplication.sharedPlayer != null) {
            PlayerApplication.sharedPlayer.reset();
        }
    }

    /** Values the remote config fetch brings in, as "key=value" lines. */
    protected void remoteValues(String... lines) throws IOException {
        try (FileWriter writer = new FileWriter(remoteConfig)) {
            for (String line : lines) {
                writer.write(line + "\n");
            }
        }
    }

    /** Starts the app from its launcher activity and grants the storage permission. */
    protected MainActivity launch() {
        return launch(true);
    }

    protected MainActivity launch(boolean grantStorage) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        Intent main = shadowOf(app).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        answerPermissions(grantStorage);
        return activity;
    }

    /** Opens Dexter's permission screen the app asked for and answers the system prompt. */
    protected void answerPermissions(boolean grant) {
        Intent request = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Lets background work (searches, scans, downloads) finish and its results reach the screen. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
