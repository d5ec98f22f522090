// Stand-in for the download library's priority.
package j.a.a;

/** The priority of a download (only the level the app sets). */
public enum o_2 {
    HIGH
}
