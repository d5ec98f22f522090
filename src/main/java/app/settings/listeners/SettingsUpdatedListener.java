package app.settings.listeners;

import android.widget.Toast;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.settings.SettingsFragment;

import j.e.a.b.m.f;

public final class SettingsUpdatedListener implements f {

  public final SettingsFragment bindingObject0;

  public SettingsUpdatedListener(SettingsFragment _bindingObject0) {
    this.bindingObject0 = _bindingObject0;
  }

  /**
   * Shows the updated toast for any delivered value. The value must be a Boolean or null, or the
   * cast throws ClassCastException before the toast.
   */
  @Override
  public final void b(Object value) {
    SettingsFragment settingsFragment = this.bindingObject0;
    Boolean result = (Boolean) value;

    Toast.makeText(settingsFragment.requireContext(), R.string.toast_settings_updated, Toast.LENGTH_SHORT).show();
  }
}
