// Stand-in for the stream extractor library: an audio stream.
package v.d.a.a.s;

/** An audio stream in format {@code d}. */
public class a extends b {
    public final v.d.a.a.f d;

    public a(String url, v.d.a.a.f format) {
        super(url);
        this.d = format;
    }
}
