package com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import j.e.b.y.h;
import j.g.z3;

/**
 * Preference screen. After inflating it, links and change listeners are attached to specific keys.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceManager preferenceManager = mPreferenceManager;

        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        Context context = n();
        // While mNoCommit is set, default values written during inflation go into one shared
        // editor, applied once after attaching.
        preferenceManager.mNoCommit = true;

        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);

        PreferenceScreen screen;

        try {
            Preference rootPreferences = inflater.inflate(parser, null);

            // Throws ClassCastException if the root of R.xml.preferences is not a
            // PreferenceScreen.
            screen = (PreferenceScreen) rootPreferences;
        } finally {
            // Closed in finally, so the parser is released even when inflation fails.
            parser.close();
        }

        screen.onAttachedToHierarchy(preferenceManager);

        if (preferenceManager.mEditor != null) {
            preferenceManager.mEditor.apply();
        }

        boolean result = false;

        preferenceManager.mNoCommit = false;

        // rootKey selects a nested screen, which must be a PreferenceScreen.
        if (rootKey != null) {
            Preference preferences = screen.findPreference(rootKey);

            if (!(preferences instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }

            screen = (PreferenceScreen)preferences;
        }

        // Only a different screen detaches the old one and marks preferences for binding. The same
        // screen changes nothing.
        if (screen != mPreferenceManager.mPreferenceScreen) {
            PreferenceScreen oldScreen = mPreferenceManager.mPreferenceScreen;
            if (oldScreen != null) {
                oldScreen.onDetached();
            }

            preferenceManager.mPreferenceScreen = screen;
            result = true;
        }

        if (result && screen != null) {
            mHavePrefs = true;

            // The hasMessages check keeps a single bind message queued. Before init is done,
            // binding is left for later.
            if (mInitDone && !mHandler.hasMessages(1)) {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }

        /* Loads listeners for preferences */
        Preference privacyPreference = findPreference(getString(R.string.privacy_policy_key));

        if (privacyPreference != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            String url = h.c().d("privacy");
            intent.setData(Uri.parse(url));
            privacyPreference.mIntent = intent;
        }

        Preference rateUs = findPreference(getString(R.string.rate_us_key));

        if (rateUs != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + z3.T()));
            // Limited to the Play Store app, so no other app handles this intent.
            intent.setPackage("com.android.vending");
            rateUs.mIntent = intent;
        }

        Preference shareApp = findPreference(getString(R.string.share_app_key));

        if (shareApp != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String shareMessage = getString(R.string.prefs_share_app_text);
            String link = shareMessage + " https://play.google.com/store/apps/details?id=" + z3.T();
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share));
            intent.putExtra(Intent.EXTRA_TEXT, link);
            shareApp.mIntent = intent;
        }

        // Throws ClassCastException if this key is bound to anything other than a
        // SwitchPreference.
        SwitchPreference instantSearch = (SwitchPreference) findPreference(getString(R.string.instant_search_key));
        if (instantSearch != null) {
            instantSearch.mOnChangeListener = new SettingsChangeListener(SettingsFragment.this);
        }

        Preference reloadSettings = findPreference(getString(R.string.reload_settings_key));

        if (reloadSettings != null) {
            reloadSettings.mOnClickListener = new UpdateSettingsClickListener(SettingsFragment.this);
        }
    }
}
