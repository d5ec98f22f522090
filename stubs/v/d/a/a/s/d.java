// Stand-in for the stream extractor library: a stream search result.
package v.d.a.a.s;

/** A search result that is a stream, with its uploader's name {@code j_3}. */
public class d extends v.d.a.a.b {
    public final String j_3;

    public d(String url, String name, String thumbnail, String uploader) {
        super(url, name, thumbnail);
        this.j_3 = uploader;
    }
}
