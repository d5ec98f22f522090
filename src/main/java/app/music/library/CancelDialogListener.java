package app.music.library;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance, since the listener holds no state.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    // Closing the dialog needs no further action
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
