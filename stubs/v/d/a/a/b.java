// Stand-in for the stream extractor library: one search result.
package v.d.a.a;

/** A search result: url {@code f}, name {@code g}, thumbnail URL {@code h} (may be empty). */
public class b {
    public final String f;
    public final String g;
    public final String h;

    public b(String url, String name, String thumbnail) {
        this.f = url;
        this.g = name;
        this.h = thumbnail;
    }
}
