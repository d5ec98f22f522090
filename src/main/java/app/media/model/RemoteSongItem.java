package app.media.model;

/**
 * label is the id passed to SongSourceResolver when the item is downloaded.
 */
public class RemoteSongItem extends SongItem {
    public final String label;

    public RemoteSongItem(String title, String label, String tag) {
        this.title = title;
        this.label = label;
    }
}
