// Stand-in for the download library's queue order setting.
package j.a.a;

/** In which order queued downloads start. */
public enum QueueOrder {
    OLDEST_FIRST
}
