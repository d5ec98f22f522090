// Stand-in for the stream extractor library: turns links into link handlers.
package v.d.a.a;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

/** Parses links; the item id is the last path segment of any URL (or the whole text if bare). */
public class LinkHandlerFactory {
    /** A link handler for url; a URL without a last path segment throws l.c. */
    public LinkHandler b(String url) throws v.d.a.a.l.c {
        try {
            String path = new URI(url).getRawPath();
            while (path != null && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path == null || path.isEmpty()) {
                throw new v.d.a.a.l.c("no item in link: " + url);
            }
            return new LinkHandler(URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8"));
        } catch (URISyntaxException | IOException | IllegalArgumentException e) {
            throw new v.d.a.a.l.c("bad link: " + url, e);
        }
    }
}
