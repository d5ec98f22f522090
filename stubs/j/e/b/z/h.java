// Stand-in for the cloud storage reference: a "gs://bucket/path" location in a storage.
package j.e.b.z;

import android.net.Uri;

import java.io.File;

/**
 * A storage location. "gs://bucket/path" maps to {@code <storage.dir>/path} on this machine,
 * whatever the bucket.
 */
public final class h {
    /** The location. */
    public final Uri d;
    /** The storage it belongs to. */
    public final c e;

    public h(Uri location, c storage) {
        this.d = location;
        this.e = storage;
    }

    /** The local file of this location, or null when "storage.dir" is not set. */
    public File file() {
        String dir = System.getProperty("storage.dir");
        String path = d.getPath();
        return dir == null ? null : new File(dir, path == null ? "" : path);
    }
}
