package app.settings.listeners;

import androidx.preference.Preference;

import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

/**
 * Keeps only a reference to the settings fragment it was created for.
 */
public final class SettingsChangeListener implements Preference.d {

  public final SettingsFragment bindingObject0;

  public SettingsChangeListener(SettingsFragment _bindingObject0) {
    this.bindingObject0 = _bindingObject0;
  }
}
