// Stand-in for the cloud platform's app object: the one default app of the process, bound to the
// application Context, with the options the other cloud stand-ins read.
package j.e.b;

import android.content.Context;

/**
 * The default cloud app. {@link #e(Context)} must have run in the process before {@link #b()}
 * (SplashActivity does it; a test that starts elsewhere calls it itself).
 */
public final class c {
    private static c instance;

    /** The application Context. */
    public final Context context;
    /** The options of this app. */
    public final AppOptions c_3;

    private c(Context context) {
        this.context = context;
        this.c_3 = new AppOptions(context);
    }

    /**
     * Initialises the default app for {@code ctx}'s application. Called again with another
     * application (a new test), it replaces the default app; with the same one it keeps it.
     */
    public static synchronized c e(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (instance == null || instance.context != app) {
            instance = new c(app);
        }
        return instance;
    }

    /** The default app; throws IllegalStateException before {@link #e(Context)}. */
    public static synchronized c b() {
        if (instance == null) {
            throw new IllegalStateException(
                    "Default app is not initialized in this process. Call j.e.b.c.e(context) first.");
        }
        return instance;
    }

    /** Checks that this app is still the default one (not replaced by a later initialise). */
    public void a() {
        synchronized (c.class) {
            if (instance != this) {
                throw new IllegalStateException("This app was replaced by a later initialise");
            }
        }
    }
}
