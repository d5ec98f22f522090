/*
 * Scans the music folder on external storage in the background and publishes the found songs to
 * the view model. Names are HTML-unescaped, and ".cache" names are un-shifted with the cipher key
 * to recover the title. The list is sorted by title and reindexed, the list and a DONE or EMPTY
 * state are posted, and the single-use executor is shut down.
 */
package app.music.library;

import android.net.Uri;
import android.os.Environment;

import app.crypto.Cipher;
import app.media.model.LocalSongItem;
import app.media.util.AudioFileFilter;
import app.media.util.MusicPaths;
import app.media.util.TitleComparator;
import app.ui.state.SearchState;

import org.apache.commons.text.StringEscapeUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

public final class SongScanTask implements Runnable {
    public final MusicViewModel viewModel;
    public final ExecutorService executor;

    public SongScanTask(MusicViewModel viewModel, ExecutorService executor) {
        this.viewModel = viewModel;
        this.executor = executor;
    }

    @Override
    public final void run() {
        final MusicViewModel viewModel = this.viewModel;
        final ExecutorService executor = this.executor;
        final File musicDirectory = new File(Environment.getExternalStorageDirectory(), MusicPaths.musicDirectory);
        // If the folder can't be created, isDirectory below is false and the scan yields an empty
        // list.
        if (!musicDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            musicDirectory.mkdir();
        }
        final ArrayList<LocalSongItem> songList = new ArrayList<>();
        File[] contents = new File[0];
        if (musicDirectory.isDirectory()) {
            contents = musicDirectory.listFiles(AudioFileFilter.INSTANCE);
        }
        // listFiles returns null on an I/O error, which is treated like an empty folder.
        if (contents != null && contents.length != 0) {
            final Cipher cipher = new Cipher("DUmz5T7");
            for (File musicFile: contents) {
                String name = musicFile.getName();
                if (name != null) {
                    try {
                        // Unescapes HTML4 entities in the file name, e.g. "&amp;" becomes "&".
                        final StringWriter writer = new StringWriter(name.length() * 2);
                        StringEscapeUtils.UNESCAPE_HTML4.translate(name, writer);
                        name = writer.toString();
                    } catch (IOException e) {
                        // An IOException from the writer ends the task unchecked, before anything
                        // is posted.
                        throw new RuntimeException(e);
                    }
                }
                if (musicFile.getName().endsWith(".cache")) {
                    // Titles of .cache files are stored shifted by the cipher key
                    name = name.replace(".cache", "");
                    // With a key of length k, byte i is reduced by key[i mod k], so the key
                    // repeats along the name and the subtraction wraps within a byte; any
                    // exception leaves a blank title.
                    try {
                        final byte[] bytes = name.getBytes(StandardCharsets.ISO_8859_1);
                        for (int i = 0; i < bytes.length; i++) {
                            bytes[i] -= cipher.key[i % cipher.key.length];
                        }
                        // Each char of the name holds one shifted byte of the title's UTF-8 bytes.
                        name = new String(bytes, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                        name = "";
                    }
                }
                final Uri fileUri = Uri.fromFile(musicFile);
                // Size in megabytes
                final float fileSize = musicFile.length() / 1048576.0f;
                songList.add(new LocalSongItem(name, fileUri, fileSize));
            }
            Collections.sort(songList, TitleComparator.INSTANCE);
        }
        // Ids are assigned after sorting so each id equals the song's index, which the adapter
        // rows and deleteSong rely on.
        viewModel.reindexSongs(songList);
        // postValue is used because this runs off the main thread.
        viewModel.musicList.postValue(songList);
        final SearchState songLookupState =
                songList.isEmpty() ? SearchState.EMPTY : SearchState.DONE;
        viewModel.state.postValue(songLookupState);
        // Each loadSongs call makes its own executor, so shutting it down after its one task lets
        // the thread end.
        executor.shutdown();
    }
}
