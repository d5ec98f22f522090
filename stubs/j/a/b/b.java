// Stand-in for the download library's storage resolver: a plain holder of a context and a path.
package j.a.b;

import android.content.Context;

/** Where the library may keep its files: a context and a storage path. */
public class b {

    public final Context context;
    public final String path;

    public b(Context context, String path) {
        this.context = context;
        this.path = path;
    }
}
