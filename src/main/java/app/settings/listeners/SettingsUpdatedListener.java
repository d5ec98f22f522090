/*
 * Callback that, when b receives its Boolean value, shows a short settings-updated toast in the
 * fragment's context.
 */
package app.settings.listeners;

import android.widget.Toast;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

import j.e.a.b.m.f;

public final class SettingsUpdatedListener implements f {

  public final SettingsFragment fragment;

  public SettingsUpdatedListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void b(Object value) {
    Boolean result = (Boolean) value;

    // requireContext throws IllegalStateException if the fragment is no longer attached when this
    // callback fires.
    Toast.makeText(fragment.requireContext(), R.string.toast_settings_updated, Toast.LENGTH_SHORT).show();
  }
}
