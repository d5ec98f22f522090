// Stand-in for the stream extractor library: the common base of its services (h.a to h.d).
package v.d.a.a;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service that searches and streams from the local music service named by the system property
 * {@code music.service.url}, whatever host a link names. Pages come through {@code j.g.z3.a_4}.
 */
public abstract class MusicSource {
    /** A search extractor for query; filters and sort are passed on to the music service. */
    public v.d.a.a.q.b b(String query, List<String> filters, String sort) {
        return new v.d.a.a.q.b(this, query, filters, sort);
    }

    /** The music service's URL, without a trailing slash. */
    public String baseUrl() throws IOException {
        String url = System.getProperty("music.service.url");
        if (url == null || url.isEmpty()) {
            throw new IOException("music.service.url is not set");
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Fetches path (with its query) from the music service as a JSON object. An error answer
     * (such as an unknown item) or a page that is not JSON throws l.c.
     */
    public JSONObject fetch(String path) throws IOException, v.d.a.a.l.c {
        Downloader downloader = j.g.z3.a_4;
        if (downloader == null) {
            throw new IOException("no downloader installed");
        }
        String body = downloader.get(baseUrl() + path);
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("error")) {
                throw new v.d.a.a.l.c(json.getString("error"));
            }
            return json;
        } catch (JSONException e) {
            throw new v.d.a.a.l.c("not a music service answer: " + path, e);
        }
    }

    /** Percent-encodes text for a URL path segment or query value (spaces as %20). */
    public static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
