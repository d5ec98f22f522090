/*
 * Builds the settings screen from R.xml.preferences and attaches behaviour to five entries found
 * by key. The privacy, rate and share entries get intents: the privacy one uses the string from
 * h.c().d("privacy"), and the other two use the store listing for AppInfo.getAppId(). The instant
 * search switch and the reload entry get listener objects that receive this fragment. Every lookup
 * is null-checked, so a key missing from the XML just leaves that entry without behaviour.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import j.e.b.y.h;
import app.settings.listeners.SettingsChangeListener;
import app.settings.listeners.UpdateSettingsClickListener;
import app.util.AppInfo;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run first, because findPreference returns null until the hierarchy has been
        // inflated.
        setPreferencesFromResource(R.xml.preferences, rootKey);

        /* Loads listeners for preferences */
        Preference privacyPreference = findPreference(getString(R.string.privacy_policy_key));

        if (privacyPreference != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            String url = h.c().d("privacy");
            // The fetched string is parsed as-is into the view intent that opens when the entry is
            // tapped.
            intent.setData(Uri.parse(url));
            privacyPreference.setIntent(intent);
        }

        Preference rateUs = findPreference(getString(R.string.rate_us_key));

        if (rateUs != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AppInfo.getAppId()));
            // Limits the intent to the Play Store app; on a device without it, no activity can
            // handle the tap.
            intent.setPackage("com.android.vending");
            rateUs.setIntent(intent);
        }

        Preference shareApp = findPreference(getString(R.string.share_app_key));

        if (shareApp != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String shareMessage = getString(R.string.prefs_share_app_text);
            // The shared text is the localized message, a space, then the store URL.
            String link = shareMessage + " https://play.google.com/store/apps/details?id=" + AppInfo.getAppId();
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share));
            intent.putExtra(Intent.EXTRA_TEXT, link);
            shareApp.setIntent(intent);
        }

        // The cast throws ClassCastException if the XML declares this key as some other preference
        // type.
        SwitchPreference instantSearch = (SwitchPreference) findPreference(getString(R.string.instant_search_key));
        if (instantSearch != null) {
            instantSearch.setOnPreferenceChangeListener(new SettingsChangeListener(SettingsFragment.this));
        }

        Preference reloadSettings = findPreference(getString(R.string.reload_settings_key));

        if (reloadSettings != null) {
            reloadSettings.setOnPreferenceClickListener(new UpdateSettingsClickListener(SettingsFragment.this));
        }
    }
}
