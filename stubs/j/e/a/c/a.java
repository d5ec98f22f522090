// Stand-in for the storage library's path helpers: tidy a child path and encode it for a Uri.
package j.e.a.c;

import android.net.Uri;

public final class a {
    private a() {
    }

    /** {@code path} without empty segments: no leading, trailing or doubled slashes. */
    public static String N(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.trim().split("/")) {
            if (!segment.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(segment);
            }
        }
        return out.toString();
    }

    /** {@code path} with each segment Uri-encoded and the slashes kept. */
    public static String V(String path) {
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (out.length() > 0 || path.startsWith("/")) {
                out.append('/');
            }
            out.append(Uri.encode(segment));
        }
        return out.toString();
    }
}
