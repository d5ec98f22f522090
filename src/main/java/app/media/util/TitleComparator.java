/*
 * Orders local songs by String.compareTo on their titles, so the order is case-sensitive: "Zed"
 * sorts before "abc". A null title throws.
 */
package app.media.util;

import app.media.model.LocalSongItem;

import java.util.Comparator;

public final class TitleComparator implements Comparator<LocalSongItem> {
    public static final TitleComparator INSTANCE = new TitleComparator();

    @Override
    public final int compare(LocalSongItem first, LocalSongItem second) {
        return first.title.compareTo(second.title);
    }
}
