/*
 * Describes a song stored on the device by its Uri and size; the constructor without an id leaves
 * the inherited id at its default of 0.
 */
package app.media.model;

import android.net.Uri;

public class LocalSongItem extends SongItem {
    public final Uri uri;
    /** The file size in megabytes. */
    public final float size;

    public LocalSongItem(int id, String title, Uri uri, float size) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.size = size;
    }

    public LocalSongItem(String title, Uri uri, float size) {
        this.title = title;
        this.uri = uri;
        this.size = size;
    }
}
