// Stand-in for the stream extractor library: a parsed link to one item.
package v.d.a.a;

/** The item a link points at. */
public class LinkHandler {
    /** The item's id on the music service (its title). */
    public final String id;

    public LinkHandler(String id) {
        this.id = id;
    }
}
