// Stand-in for the stream extractor library: the service reached through watch page URLs (h.d).
package v.d.a.a;

import java.io.IOException;

/** A service whose streams are looked up by a watch page URL. */
public class WatchPageService extends MusicSource {
    /** The base URL of the service's instance: the local music service. */
    public String j() throws IOException {
        return baseUrl();
    }

    /** A stream extractor for the item named by the last path segment of url. */
    public v.d.a.a.s.c e(String url) throws v.d.a.a.l.c, IOException {
        return new v.d.a.a.s.c(this, new LinkHandlerFactory().b(url));
    }
}
