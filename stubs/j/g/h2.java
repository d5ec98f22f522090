// Stand-in for the push-notification SDK's entry point: keeps what the app initialises it with
// (no push service on this machine).
package j.g;

import android.content.Context;

public final class h2 {
    /** The SDK type label. */
    public static final String a_4 = "native";

    /** How a notification that arrives while the app is open is shown. */
    public enum n_2 {
        Notification
    }

    /** Handles a notification event (opened or received). */
    public interface NotificationHandler {
        void handle(String notification);
    }

    /** Initialisation builder. */
    public static final class g {
        /** The Context to initialise with. */
        public Context a;
        /** Handler of opened notifications, or null. */
        public NotificationHandler b;
        /** Handler of received notifications, or null. */
        public NotificationHandler c;
        /** Unsubscribe when notifications are disabled. */
        public boolean d;
        /** In-app display option. */
        public n_2 e;

        /** The second argument is unused. */
        public g(Context context, Object unused) {
            this.a = context;
        }
    }

    /** The builder the app set up last. */
    public static g H;

    /** What {@link #t} was given. */
    public static Context context;
    public static String projectNumber;
    public static String appId;
    public static NotificationHandler openedHandler;
    public static NotificationHandler receivedHandler;

    private h2() {
    }

    /** Initialises the SDK: keeps the application Context, ids and handlers. */
    public static synchronized void t(Context ctx, String googleProjectNumber, String oneSignalAppId,
            NotificationHandler opened, NotificationHandler received) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
        openedHandler = opened;
        receivedHandler = received;
    }

    /** Whether {@link #t} ran with a non-empty app id. */
    public static synchronized boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
