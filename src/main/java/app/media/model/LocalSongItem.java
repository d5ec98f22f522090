package app.media.model;

import android.net.Uri;

public class LocalSongItem extends SongItem {
    public final Uri uri;
    public final float rating;

    public LocalSongItem(int id, String title, Uri uri, float rating) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.rating = rating;
    }

    /**
     * Leaves id at the int default of 0.
     */
    public LocalSongItem(String title, Uri uri, float rating) {
        this.title = title;
        this.uri = uri;
        this.rating = rating;
    }
}
