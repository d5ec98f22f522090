// Stand-in for the push-notification SDK's shared state, which the app also uses to hand the
// stream extractor its downloader, localisation and content country.
package j.g;

public final class z3 {
    /** The downloader through which the extractor fetches every page. */
    public static v.d.a.a.Downloader a_4;
    /** The extractor's localisation. */
    public static v.d.a.a.o.c b_3;
    /** The extractor's content country. */
    public static v.d.a.a.o.a c_3;

    private z3() {
    }

    /** Whether an interstitial may show: once the SDK was initialised with an app id. */
    public static boolean p0() {
        return h2.isInitialized();
    }
}
