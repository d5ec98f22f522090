package app.settings.listeners;

import androidx.preference.Preference;

import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

/**
 * Handles the instant-search switch of the settings fragment it was created for.
 */
public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {

  public final SettingsFragment fragment;

  public SettingsChangeListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Stores the instant-search switch where MainActivity reads it at start and applies it to the
   * running search at once.
   */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    boolean instantSearch = (Boolean) newValue;
    MainActivity activity = (MainActivity) fragment.requireActivity();
    activity.getSharedPreferences("com.quanevio.tubeplayermp3.prefs", 0).edit()
            .putBoolean(activity.getString(R.string.instant_search_key), instantSearch).apply();
    activity.searchViewModel.instantSearch = instantSearch;
    return true;
  }
}
