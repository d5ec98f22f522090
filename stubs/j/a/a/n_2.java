// Stand-in for the download library's network type.
package j.a.a;

/** Which networks a download may use. */
public enum n_2 {
    /** No global restriction set. */
    GLOBAL_OFF,
    /** Any network. */
    ALL
}
