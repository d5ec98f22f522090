// Stand-in for the download library's default database: a plain holder of what it is built from.
package j.a.a.t;

import android.content.Context;

/** The default database of a namespace. */
public class f implements e<d> {

    public final Context context;
    public final String namespace;
    public final j.a.b.q_2 logger;
    public final j.a.a.t.h.a[] migrations;
    public final j.a.a.a.i settings;
    public final boolean dropMissingFiles;
    public final j.a.b.b storage;

    public f(Context context, String namespace, j.a.b.q_2 logger, j.a.a.t.h.a[] migrations,
            j.a.a.a.i settings, boolean dropMissingFiles, j.a.b.b storage) {
        this.context = context;
        this.namespace = namespace;
        this.logger = logger;
        this.migrations = migrations;
        this.settings = settings;
        this.dropMissingFiles = dropMissingFiles;
        this.storage = storage;
    }
}
