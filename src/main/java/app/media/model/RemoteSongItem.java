package app.media.model;

/**
 * url is the address passed to SongSourceResolver when the item is downloaded.
 */
public class RemoteSongItem extends SongItem {
    public final String url;

    public RemoteSongItem(String title, String url, String thumbnail) {
        this.title = title;
        this.url = url;
    }
}
