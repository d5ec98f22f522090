// Stand-in for the remote config's value container: key -> string values and their fetch time.
package j.e.b.y.r;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A set of config values.
 */
public final class f {
    /** Fetch time of values that were never fetched (defaults). */
    public static final Date f = new Date(0L);

    /** The values, key to string. */
    public final Map<String, String> values;
    public final Date fetchTime;

    /**
     * Takes the values of {@code configs} as strings; the experiments and personalization
     * arguments are accepted and unused.
     */
    public f(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = configs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, configs.getString(key));
        }
        this.values = Collections.unmodifiableMap(map);
        this.fetchTime = fetchTime;
    }
}
