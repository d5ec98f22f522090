/*
 * Checks that renaming a library song while encoded names are on writes a ".cache" file, and that
 * a later scan of the music folder reads the new title back from it. Both steps run through one
 * MusicViewModel whose list starts with one entry.
 */
package app.music.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.model.LocalSongItem;
import app.media.util.MusicPaths;
import app.ui.state.SearchState;
import app.util.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class MusicRulesTest {

    /**
     * AppInfo.encodeFileNames is static and outlives this test, so it is set back to false for any
     * test that runs after it.
     */
    @After
    public void plainNames() {
        AppInfo.encodeFileNames = false;
    }

    /** With encoded names on, a renamed song is stored as a .cache name that the scan reads back. */
    @Test
    public void encodedRenameScansBackAsTheNewTitle() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), MusicPaths.musicDirectory);
        folder.mkdirs();
        File song = new File(folder, "Bravo.mp3");
        song.createNewFile();
        MusicViewModel model = new MusicViewModel();
        // Seeds the view model with the one file at index 0, so renameSong(0, ...) acts on it.
        model.musicList.setValue(new ArrayList<>(List.of(new LocalSongItem(0, "Bravo.mp3", Uri.fromFile(song), 0f))));
        // The flag is set only after the file exists, so the song starts under a plain ".mp3"
        // name, and the rename is what must produce the ".cache" one.
        AppInfo.encodeFileNames = true;

        assertTrue(model.renameSong(0, "Delta Song"));
        // The old file must be gone, and the only name left in the folder must end in ".cache".
        assertTrue(!song.exists() && folder.list()[0].endsWith(".cache"));
        model.loadSongs();
        // The scan finishes in the background and posts its state, so this polls for up to 200
        // rounds of 10 ms, about two seconds, and idles the main looper each time so those posts
        // are delivered.
        for (int i = 0; i < 200 && model.state.getValue() == SearchState.LOADING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Delta Song", model.musicList.getValue().get(0).title);
    }
}
