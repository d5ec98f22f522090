/*
 * Handles a click on a settings preference by showing an updating toast, passing the instance from
 * h.c() to j.e.a.b.c.a.c wrapped in f, and registering a SettingsUpdatedListener on that same
 * instance's a() result.
 */
package app.settings.listeners;

import android.widget.Toast;

import androidx.preference.Preference;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

import j.e.b.y.f;
import j.e.b.y.h;

public final class UpdateSettingsClickListener implements Preference.OnPreferenceClickListener {

  public final SettingsFragment fragment;

  public UpdateSettingsClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    SettingsFragment settingsFragment = this.fragment;

    Toast.makeText(settingsFragment.requireContext(), R.string.toast_updating_settings, Toast.LENGTH_SHORT).show();
    h config = h.c();
    j.e.a.b.c.a.c(config.c_3, new f(config));
    // Show a confirmation once the settings task succeeds.
    config.a().f(new SettingsUpdatedListener(settingsFragment));
    // Returning true tells the preference framework the click was handled.
    return true;
  }
}
