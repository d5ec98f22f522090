/*
 * Receives the Dexter result of a multi-permission request. When every permission is granted, it
 * starts loading songs. Otherwise it shows a dialog saying storage access is required: its cancel
 * button finishes the activity and its allow button opens the app's system settings page.
 */
package app.player.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.quanevio.tubeplayermp3.downloadfreemusic.MainActivity;
import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import java.util.List;

public class PermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public PermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Any single denial, permanent or not, takes the dialog path. Songs load only when the report
     * shows that all permissions were granted.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.musicViewModel.loadSongs();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            CharSequence dialog_title = this.activity.getText(R.string.storage_permissions_required);
            builder.setTitle(dialog_title);
            builder.setMessage(this.activity.getText(R.string.allow_st_permission));

            // Both button handlers hold this listener rather than the activity, and they reach the
            // activity through its activity field.
            DialogInterface.OnClickListener deny_listener = new PermissionDenyListener(this);
            builder.setNegativeButton(R.string.action_cancel, deny_listener);
            DialogInterface.OnClickListener allow_listener = new SettingsClickListener(this);
            builder.setPositiveButton(R.string.action_allow_permission,allow_listener);

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Continues the request at once without showing a custom rationale, so the system permission
     * request proceeds.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
