/*
 * Negative-button handler for the storage-permission dialog built by PermissionListener. It
 * finishes that listener's activity rather than continuing without the permission.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class PermissionDenyListener implements DialogInterface.OnClickListener {
    public final PermissionListener owner;
    public PermissionDenyListener(PermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        PermissionListener listener = this.owner;
        listener.activity.finish();
    }
}
