// Stand-in for the stream extractor library: a content country.
package v.d.a.a.o;

/** The country whose content is asked for. */
public class a {
    /** The default content country. */
    public static final a e = new a("US");

    public final String country;

    public a(String country) {
        this.country = country;
    }
}
