package app.music.library;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.AppInfo;
import app.crypto.Cipher;
import app.media.model.LocalSongItem;
import app.ui.state.SearchState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the locally stored songs and their loading state for the music library.
 */
public class MusicViewModel extends ViewModel {
    public final MutableLiveData<SearchState> state;
    public final MutableLiveData<ArrayList<LocalSongItem>> musicList;

    public MusicViewModel() {
        this.state = new MutableLiveData<>();
        // Starts in LOADING so the progress bar shows before the first scan.
        this.state.setValue(SearchState.LOADING);
        this.musicList = new MutableLiveData<>();
    }

    /**
     * Loads the local songs on a single background thread.
     */
    public void loadSongs() {
        // Uses setValue, so this must be called on the main thread.
        state.setValue(SearchState.LOADING);
        // Each call makes a new single-thread executor, and the task shuts it down when finished.
        // Repeated calls can run scans in parallel.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new SongScanTask(this, executor));
    }

    /**
     * Deletes the song's file and removes the song from the list.
     *
     * @param position The item's position in the list
     * @return <b>true</b> if the file was deleted, <b>false</b> otherwise.
     */
    public boolean deleteSong(final int position) {
        // Validate preconditions
        Objects.requireNonNull(musicList.getValue(), "musicList cannot be null for deleteSong operation");
        // Delete file from the system
        final File musicFile = new File(musicList.getValue().get(position).uri.getPath());
        boolean isSongDeleted = false;
        // A missing file counts as failure, and the list entry stays.
        if(musicFile.exists()) {
            if (musicFile.delete()) {
                isSongDeleted = true;
            }
        }
        // Remove and reassign ids
        if (isSongDeleted) {
            // Removes by index and does not re-post the list. The adapter sees the change through
            // the shared list object. Reindexing shifts later ids down by one, e.g. deleting id 2
            // of 5 turns ids 3 and 4 into 2 and 3.
            musicList.getValue().remove(position);
            reindexSongs(musicList.getValue());
        }
        return isSongDeleted;
    }

    /**
     * Reassigns each song's id to its position in the list.
     */
    public final void reindexSongs(final List<LocalSongItem> songList) {
        for(int i = 0; i < songList.size(); i++) {
            songList.get(i).id = i;
        }
    }

    /**
     * Changes a song's name by renaming its file and updating the list entry.
     *
     * @param position The item's position in the list
     * @param newName A new title to assign to the song
     * @return <b>true</b> if the rename operation is successful, <b>false</b> if an error occurs.
     */
    public boolean renameSong(final int position, final String newName) {
        // Validate preconditions
        Objects.requireNonNull(musicList.getValue(), "musicList cannot be null for renameSong operation");
        // Make sure new name is valid
        if (!AppInfo.isNotEmpty(newName)) {
            return false;
        }
        // Get original file
        final String currentSongPath = musicList.getValue().get(position).uri.getPath();
        final File currentSong = new File(currentSongPath);
        // Determine if the new name gets encrypted
        String encryptedName = newName, fileExtension = ".mp3";
        final boolean isCacheEnabled = AppInfo.shouldEncodeFileNames();
        if (isCacheEnabled) {
            final Cipher cipher = new Cipher("DUmz5T7");
            encryptedName = cipher.encrypt(newName);
            fileExtension = ".cache";
        }
        // Rename the actual audio file
        assert currentSong.getParentFile() != null;
        final String newSongPath = currentSong.getParentFile().getAbsolutePath() +
                File.separator + encryptedName + fileExtension;
        final File newSong = new File(newSongPath);
        boolean isSongRenamed = false;
        // An existing target file is never overwritten, and the song never leaves its folder.
        if (newSong.exists() || !currentSong.getParentFile().equals(newSong.getParentFile())) {
            return false;
        } else if (currentSong.exists()) {
            if (currentSong.renameTo(newSong)) {
                isSongRenamed = true;
            }
        }
        // Update the in-memory reference to the song
        if (isSongRenamed){
            // Stores the plain newName as the title and recomputes the size from the renamed file,
            // in MB. The list is not re-posted.
            musicList.getValue().set(position, new LocalSongItem(position, newName, Uri.fromFile(newSong), newSong.length() / 1048576.0f));
        }
        return isSongRenamed;
    }
}
