// Stand-in for the cloud platform's analytics: the app only asks for the instance, which records
// nothing (no analytics service on this machine).
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The application Context the instance was made for. */
    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** The one instance for the application of {@code context}. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }
}
