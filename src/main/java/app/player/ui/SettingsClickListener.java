/*
 * Positive-button handler for the storage-permission dialog. It opens the system's application
 * details screen for this app's package, where permissions can be granted by hand.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionListener owner;

    public SettingsClickListener(PermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        PermissionListener listener = this.owner;
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI holding this app's package name, which is the form that settings
        // action uses to choose which app's details to show.
        Uri uri = Uri.fromParts("package", listener.activity.getPackageName(), null);
        intent.setData(uri);
        listener.activity.startActivity(intent);
    }
}
