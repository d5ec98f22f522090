// Stand-in for the stream extractor library: a search extractor.
package v.d.a.a.q;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v.d.a.a.MusicSource;

/** Searches the music service by title; call {@link #a()} before {@link #f()}. */
public class b {
    private final MusicSource service;
    private final String query;
    private final List<String> filters;
    private final String sort;
    private v.d.a.a.e.a page;

    public b(MusicSource service, String query, List<String> filters, String sort) {
        this.service = service;
        this.query = query;
        this.filters = filters;
        this.sort = sort;
    }

    /** Fetches the results; each one links to its item on the music service. */
    public void a() throws IOException, v.d.a.a.l.c {
        StringBuilder path = new StringBuilder("/search?q=").append(MusicSource.encode(query));
        for (String filter : filters) {
            path.append("&filter=").append(MusicSource.encode(filter));
        }
        path.append("&sort=").append(MusicSource.encode(sort == null ? "" : sort));
        JSONObject answer = service.fetch(path.toString());
        List<v.d.a.a.b> items = new ArrayList<>();
        try {
            JSONArray found = answer.getJSONArray("items");
            for (int i = 0; i < found.length(); i++) {
                JSONObject item = found.getJSONObject(i);
                String url = service.baseUrl() + "/items/" + MusicSource.encode(item.getString("id"));
                items.add(new v.d.a.a.s.d(url, item.getString("title"),
                        item.optString("thumbnail"), item.optString("uploader")));
            }
        } catch (JSONException e) {
            throw new v.d.a.a.l.c("bad search answer", e);
        }
        page = new v.d.a.a.e.a(items);
    }

    /** The page fetched by {@link #a()}. */
    public v.d.a.a.e.a f() {
        if (page == null) {
            throw new IllegalStateException("a() has not fetched the results");
        }
        return page;
    }
}
