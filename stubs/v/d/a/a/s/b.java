// Stand-in for the stream extractor library: a stream.
package v.d.a.a.s;

/** A stream, whose bytes are at URL {@code e}. */
public class b {
    public final String e;

    public b(String url) {
        this.e = url;
    }
}
