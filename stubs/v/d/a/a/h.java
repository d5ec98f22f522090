// Stand-in for the stream extractor library: the list of its services.
package v.d.a.a;

/** The services; all of them search and stream from the local music service. */
public final class h {
    public static final v.d.a.a.r.d.c a = new v.d.a.a.r.d.c();
    public static final v.d.a.a.r.c.b b = new v.d.a.a.r.c.b();
    public static final v.d.a.a.r.a.a c = new v.d.a.a.r.a.a();
    public static final WatchPageService d = new WatchPageService();

    private h() {
    }
}
