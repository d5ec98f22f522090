package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** What the shell, dialog and settings tests share: tabs, the app's preferences, library songs. */
abstract class ShellSupport extends AppHarness {
    static final String PACKAGE = "com.quanevio.tubeplayermp3.downloadfreemusic";
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    /** The clock's time when {@link #restart()} created MainActivity. */
    long mainCreatedAt;

    /**
     * A later start of the app: the storage permission granted at an earlier start is still
     * granted, so nothing is asked.
     */
    MainActivity restart() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        mainCreatedAt = SystemClock.uptimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, nextStartedIntent()).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app started, past the system's permission prompts. */
    Intent nextStartedIntent() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Selects a tab of the bottom navigation, as a tap on it does. */
    void openTab(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        idle();
    }

    /** The screen the nav host shows. */
    static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("com.quanevio.tubeplayermp3.prefs", Context.MODE_PRIVATE);
    }

    /** Puts a song of the catalogue into the library folder. */
    void addToLibrary(String fileName) throws IOException {
        musicFolder.mkdirs();
        Files.copy(new File(System.getProperty("catalogue.dir"), fileName).toPath(),
                new File(musicFolder, fileName).toPath());
    }
}
