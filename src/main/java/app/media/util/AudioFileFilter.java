package app.media.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the audio files the app writes into the music folder: ".mp3" and encrypted ".cache".
 */
public final class AudioFileFilter implements FileFilter {
    public static final AudioFileFilter INSTANCE = new AudioFileFilter();

    @Override
    public boolean accept(File file) {
        final String name = file.getName();
        return file.isFile() && (name.endsWith(".mp3") || name.endsWith(".cache"));
    }
}
