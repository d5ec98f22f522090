// Stand-in for the cloud storage service: one instance per app and bucket.
package j.e.b.z;

import android.net.Uri;

/**
 * The storage of a bucket. Its files live in the local folder named by the system property
 * "storage.dir" (see {@link h#file()}).
 */
public final class c {
    /** The app this storage belongs to. */
    public final j.e.b.c app;
    /** The bucket name, or "" for any bucket. */
    public final String c;

    private c(j.e.b.c app, String bucket) {
        this.app = app;
        this.c = bucket;
    }

    /** The storage of {@code app} for the bucket of {@code bucketUri} (null: any bucket). */
    public static c a(j.e.b.c app, Uri bucketUri) {
        String bucket = bucketUri == null || bucketUri.getAuthority() == null ? "" : bucketUri.getAuthority();
        return new c(app, bucket);
    }
}
