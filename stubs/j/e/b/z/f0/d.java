// Stand-in for the storage library's location parser: "gs://bucket/path" to a Uri.
package j.e.b.z.f0;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class d {
    private d() {
    }

    /**
     * Parses a "gs://bucket[/path]" location into a Uri (scheme gs, the bucket as authority, the
     * tidied path); null for an empty location or another scheme.
     */
    public static Uri b(String location) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(location) || !location.toLowerCase().startsWith("gs://")) {
            return null;
        }
        String rest = location.substring("gs://".length());
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : j.e.a.c.a.N(Uri.decode(rest.substring(slash + 1)));
        Uri.Builder builder = new Uri.Builder().scheme("gs").authority(bucket);
        if (!path.isEmpty()) {
            builder.encodedPath("/" + j.e.a.c.a.V(path));
        }
        return builder.build();
    }
}
