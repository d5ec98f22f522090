/*
 * Shared base holding a mutable id and title for song items.
 */
package app.media.model;

public abstract class SongItem {
    public int id;
    public String title;
}
