// Stand-in for the cloud platform's app options: the settings the app was set up with.
package j.e.b;

import android.content.Context;

/**
 * Options of the default app, read from the app's resources like the real set-up does.
 */
public final class AppOptions {
    /**
     * The default storage bucket: the string resource {@code google_storage_bucket} if the app
     * defines one, else null (storage then accepts any bucket).
     */
    public final String f;

    AppOptions(Context context) {
        int id = context.getResources().getIdentifier("google_storage_bucket", "string",
                context.getPackageName());
        f = id == 0 ? null : context.getString(id);
    }
}
