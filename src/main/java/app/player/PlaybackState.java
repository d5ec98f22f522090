/*
 * Playback phases that the player publishes through its observable state.
 */
package app.player;

public enum PlaybackState
{
    PLAYING,
    PAUSED,
    STOPPED,
    LOADING,
    ERROR
}
