// Stand-in for the stream extractor library: the downloader every page is fetched through.
package v.d.a.a;

import java.io.IOException;

/** Fetches pages for the extractor; the app installs its own in {@code j.g.z3.a_4}. */
public abstract class Downloader {
    /** Returns the body of the page at url. */
    public abstract String get(String url) throws IOException;
}
