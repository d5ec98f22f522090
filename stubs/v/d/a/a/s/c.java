// Stand-in for the stream extractor library: a stream extractor.
package v.d.a.a.s;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v.d.a.a.LinkHandler;
import v.d.a.a.MusicSource;

/** Finds the audio streams of one item; call {@link #a()} before {@link #f()}. */
public class c {
    private final MusicSource service;
    private final LinkHandler link;
    private List<a> streams;

    public c(MusicSource service, LinkHandler link) {
        this.service = service;
        this.link = link;
    }

    /**
     * Fetches the item's formats from the music service. An unknown item throws l.c; formats
     * this library does not know are left out.
     */
    public void a() throws IOException, v.d.a.a.l.c {
        JSONObject item = service.fetch("/items/" + MusicSource.encode(link.id));
        List<a> found = new ArrayList<>();
        try {
            JSONArray list = item.getJSONArray("streams");
            for (int i = 0; i < list.length(); i++) {
                JSONObject stream = list.getJSONObject(i);
                try {
                    found.add(new a(stream.getString("url"),
                            v.d.a.a.f.valueOf(stream.getString("format"))));
                } catch (IllegalArgumentException unknownFormat) {
                    // Not a format of this library: skipped.
                }
            }
        } catch (JSONException e) {
            throw new v.d.a.a.l.c("bad item answer for " + link.id, e);
        }
        streams = found;
    }

    /** The audio streams fetched by {@link #a()}, in the music service's order. */
    public List<a> f() {
        if (streams == null) {
            throw new IllegalStateException("a() has not fetched the streams");
        }
        return streams;
    }
}
