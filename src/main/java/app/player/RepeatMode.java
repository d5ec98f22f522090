/*
 * Repeat modes read on completion: replay the same song, or advance through the playlist.
 */
package app.player;

public enum RepeatMode
{
    ONE_REPEAT, ALL_REPEAT
}
