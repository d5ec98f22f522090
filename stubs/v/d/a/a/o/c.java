// Stand-in for the stream extractor library: a localisation.
package v.d.a.a.o;

/** A language and country. */
public class c {
    /** The default localisation. */
    public static final c f = new c("en", "US");

    public final String language;
    public final String country;

    public c(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
