/*
 * Handles OK in the rename dialog: it reads the typed title, asks the view model to rename the
 * song's file at the stored full-list index, and reports the outcome with a toast. After a
 * successful rename the adapter is refreshed, the current search query is applied again so the
 * filtered rows pick up the replaced entry, and the fragment's playlist is synced.
 */
package app.music.library;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;
import com.quanevio.tubeplayermp3.downloadfreemusic.ui.music.MusicFragment;

import app.util.AppInfo;

public final class RenameDialogListener implements DialogInterface.OnClickListener {
    public final MusicFragment fragment;
    public final EditText nameInput;
    public final int position;

    public RenameDialogListener(MusicFragment fragment, EditText nameInput, int position) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final MusicFragment fragment = this.fragment;
        final EditText nameInput = this.nameInput;
        final int position = this.position;
        final String newTitle = nameInput.getText().toString();
        // Empty input is rejected here with a long toast; renameSong repeats the same check and
        // would return false.
        final boolean isNameValid = AppInfo.isNotEmpty(newTitle);
        if (isNameValid) {
            final boolean isSongRenamed = fragment.musicViewModel.renameSong(position, newTitle);
            if (isSongRenamed) {
                fragment.musicListCallbacks.notifyDataSetChanged();
                // renameSong replaced the entry in the full list, so filtering again rebuilds the
                // shown rows from it.
                fragment.musicListCallbacks.getFilter().filter(fragment.librarySearchView.getQuery());
                Toast.makeText(fragment.requireContext(), R.string.toast_new_name_applied, Toast.LENGTH_SHORT).show();
                fragment.syncPlaylistSongs();
            } else {
                Toast.makeText(fragment.requireContext(), R.string.toast_new_name_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.toast_new_name_invalid, Toast.LENGTH_LONG).show();
        }
    }
}
