/*
 * Runs the library from a real launch: song files are written into the music folder, the Music tab
 * is opened, and rows are driven through their popup menu and the rename dialog. The static
 * helpers lay the RecyclerView out by hand so rows can be found by adapter position. Rows are
 * picked by their place in the list as it is shown, which may be filtered.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.crypto.Cipher;

/** The library, delete and rename, run from the app's start. */
public class LibraryJobsTest extends AppHarness {

    /** Writes a file of the given size into the folder. */
    static File song(File folder, String name, long bytes) throws IOException {
        // Creates the folder first, so files can be written before the app has made it.
        folder.mkdirs();
        File file = new File(folder, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its exact byte size without writing any content. The size
            // is what the row's "Size:" label reports.
            out.setLength(bytes);
        }
        return file;
    }

    /** Opens the Music tab and returns its list. */
    static RecyclerView openLibrary(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_music);
        // Idling lets the tab switch finish before its list is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.music_list_recycler_view);
    }

    static int rows(RecyclerView list) {
        // Returns -1 when there is no adapter yet, so "not loaded" differs from an empty list (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at an adapter position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.recycler_file_name)).getText().toString();
    }

    /** Opens a row's popup menu and picks an item through the listener the menu got. */
    static void menu(RecyclerView list, int position, int itemId) {
        row(list, position).findViewById(R.id.recycler_song_popup_btn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's own item listener with the chosen menu item instead of clicking the
        // rendered menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    void rename(RecyclerView list, int position, String name) {
        menu(list, position, R.id.popup_action_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void libraryListsSortedSongsRetriesWhenEmptyAndFilters() throws IOException {
        MainActivity activity = launch();
        RecyclerView list = openLibrary(activity);
        View empty = activity.findViewById(R.id.library_empty_box);
        // Before any song files exist, the first scan shows the empty box.
        await(() -> empty.getVisibility() == View.VISIBLE);

        // Sizes: 3 × 1048576 is 3 MiB, and 1572864 / 1048576 = 1.5, which gives the "Size: 1.5 MB"
        // label checked below.
        song(musicFolder, "Bravo.mp3", 3 * 1048576);
        song(musicFolder, "Alpha.mp3", 1572864);
        // This name is built with Cipher, the way encoded downloads are stored, so the scan has to
        // decode it back to "Zulu Night".
        song(musicFolder, new Cipher("DUmz5T7").encrypt("Zulu Night") + ".cache", 262144);
        // "Check again" rescans the folder, which brings in the three files written after the
        // empty scan.
        activity.findViewById(R.id.library_check_again_btn).performClick();
        await(() -> rows(list) == 3);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.library_search_recycler_box).getVisibility());
        // Rows are sorted by title, so Alpha comes first even though Bravo was written first, and
        // Zulu Night comes last.
        assertEquals("Alpha.mp3", title(list, 0));
        assertEquals("Size: 1.5 MB", ((TextView) row(list, 0).findViewById(R.id.recycler_file_size)).getText().toString());
        assertEquals("Bravo.mp3", title(list, 1));

        SearchView search = activity.findViewById(R.id.library_search);
        // The filter ignores case: "bRAVO" matches Bravo.mp3 only.
        search.setQuery("bRAVO", true);
        await(() -> rows(list) == 1);
        assertEquals("Bravo.mp3", title(list, 0));
        // An empty query brings back all three rows.
        search.setQuery("", true);
        await(() -> rows(list) == 3);
        // The .cache name comes back as the title it was written from.
        assertEquals("Zulu Night", title(list, 2));
    }

    @Test
    public void rowMenuDeletesAndRenames() throws IOException {
        File alpha = song(musicFolder, "Alpha.mp3", 1000);
        File bravo = song(musicFolder, "Bravo.mp3", 1000);
        File charlie = song(musicFolder, "Charlie.mp3", 1000);
        RecyclerView list = openLibrary(launch());
        await(() -> rows(list) == 3);

        // The delete removes the file at once and shows a toast with the song's name.
        menu(list, 0, R.id.popup_action_delete);
        assertFalse(alpha.exists());
        assertEquals("Alpha.mp3 deleted", ShadowToast.getTextOfLatestToast());
        await(() -> rows(list) == 2 && title(list, 0).equals("Bravo.mp3"));

        rename(list, 0, "Delta");
        assertTrue(new File(musicFolder, "Delta.mp3").exists() && !bravo.exists());
        assertEquals("Song renamed.", ShadowToast.getTextOfLatestToast());
        // After a rename the row shows the new name with no extension, while scanned rows keep
        // their ".mp3".
        await(() -> title(list, 0).equals("Delta"));

        // A blank name is refused with its own toast, and nothing is renamed.
        rename(list, 1, "");
        assertEquals("Please enter a valid name.", ShadowToast.getTextOfLatestToast());
        // Renaming Charlie to "Delta" collides with the existing Delta.mp3, so the rename fails,
        // the file stays, and the row keeps its title.
        rename(list, 1, "Delta");
        assertEquals("The song could not be renamed.", ShadowToast.getTextOfLatestToast());
        assertTrue(charlie.exists());
        assertEquals("Charlie.mp3", title(list, 1));

        // The file is removed outside the app, so the menu delete fails, and the row count stays
        // at 2.
        charlie.delete();
        menu(list, 1, R.id.popup_action_delete);
        assertEquals("The song could not be deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }

    /** Rows act on their song, not on their place in a filtered list. */
    @Test
    public void filteredRowsDeleteAndRenameTheirOwnSong() throws IOException {
        File alpha = song(musicFolder, "Alpha.mp3", 1000);
        File bravo = song(musicFolder, "Bravo.mp3", 1000);
        File charlie = song(musicFolder, "Charlie.mp3", 1000);
        MainActivity activity = launch();
        RecyclerView list = openLibrary(activity);
        await(() -> rows(list) == 3);
        SearchView search = activity.findViewById(R.id.library_search);

        // In the filtered list, position 0 is Charlie and not Alpha, so the rename must hit
        // Charlie.
        search.setQuery("CHAR", true);
        await(() -> rows(list) == 1);
        rename(list, 0, "Echo");
        assertTrue(alpha.exists() && !charlie.exists() && new File(musicFolder, "Echo.mp3").exists());
        search.setQuery("bra", true);
        await(() -> rows(list) == 1);
        // Likewise, position 0 under "bra" is Bravo, which is the file deleted here.
        menu(list, 0, R.id.popup_action_delete);
        assertTrue(alpha.exists() && !bravo.exists());
        await(() -> rows(list) == 0);
        search.setQuery("", true);
        // With the filter cleared, Alpha and Echo remain, sorted with Echo second.
        await(() -> rows(list) == 2 && title(list, 1).equals("Echo"));
    }
}
