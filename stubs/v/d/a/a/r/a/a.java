// Stand-in for the stream extractor library: the service that h.c names.
package v.d.a.a.r.a;

import v.d.a.a.LinkHandler;
import v.d.a.a.LinkHandlerFactory;
import v.d.a.a.MusicSource;

/** A service whose extractors are made from a link handler. */
public class a extends MusicSource {
    /** The factory for this service's stream links. */
    public LinkHandlerFactory g() {
        return new LinkHandlerFactory();
    }

    /** A stream extractor for the item of link. */
    public v.d.a.a.s.c f(LinkHandler link) {
        return new v.d.a.a.s.c(this, link);
    }
}
