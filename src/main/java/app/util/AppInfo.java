package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.media.source.SourceType;

import j.e.b.y.h;

/**
 * App-wide settings and small helpers shared by the player, the library and the downloader.
 */
public class AppInfo {
    /**
     * When set, downloads and renames store titles encrypted under a ".cache" extension instead of
     * plain ".mp3" names.
     */
    public static boolean encodeFileNames = false;

    /**
     * The service that searches and streams.
     */
    public static SourceType sourceType = SourceType.SOUNDCLOUD;

    public static SourceType getSourceType() {
        return sourceType;
    }

    /**
     * Formats milliseconds as minutes and seconds, e.g. 75000 becomes "1:15".
     */
    public static String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Downloads are allowed while the remote "dlon" flag is on.
     */
    public static boolean isDownloadSupported() {
        return h.c().b("dlon");
    }

    /**
     * The folder where the downloader keeps its own files.
     */
    public static String getStoragePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean shouldEncodeFileNames() {
        return encodeFileNames;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * The package name, which is also the id of the app's store page.
     */
    public static String getAppId() {
        return "com.quanevio.tubeplayermp3.downloadfreemusic";
    }
}
