// Stand-in for the remote config: defaults set by the app, overridden by values fetched from a
// local java.util.Properties file that the system property "remote.config.file" names.
package j.e.b.y;

import android.content.Context;

import j.e.a.b.m.Task;
import j.e.b.y.r.ConfigStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The remote config of the default app ({@link j.e.b.c}). A value is the activated (fetched)
 * one, else the default, else none. Requires {@code j.e.b.c.e(context)} to have run in the
 * process; defaults exist only once something stored them in {@link #f} (SplashActivity does),
 * so before that every flag reads false and every string "".
 */
public final class h {
    private static h instance;

    /** The application Context. */
    public final Context a;
    /**
     * Runs config work: at once on the calling thread (a small local file), which also keeps a
     * reload ({@link j.e.b.y.f}) ahead of the fetch that follows it. Callbacks still go to the main thread.
     */
    public final Executor c_3 = Runnable::run;
    /** The defaults. */
    public final ConfigStore f = new ConfigStore();

    /** The settings last applied by {@link e}. */
    volatile m_2 settings;
    private volatile Map<String, String> activated = Collections.emptyMap();
    private final j.e.b.c app;

    private h(j.e.b.c app) {
        this.app = app;
        this.a = app.context;
    }

    /**
     * The remote config of the current default app; a new, empty one when the default app was
     * replaced (a new test's application).
     */
    public static synchronized h c() {
        j.e.b.c current = j.e.b.c.b();
        if (instance == null || instance.app != current) {
            instance = new h(current);
        }
        return instance;
    }

    /**
     * Fetches the values of the Properties file named by "remote.config.file" and activates them.
     * No property or no file: nothing new, the active values stay. The task's result is true when
     * values were activated; an unreadable file fails the task.
     */
    public Task a() {
        return j.e.a.b.c.a.c(c_3, () -> {
            String path = System.getProperty("remote.config.file");
            if (path == null || !new File(path).isFile()) {
                return Boolean.FALSE;
            }
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
            }
            Map<String, String> fetched = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                fetched.put(key, properties.getProperty(key));
            }
            activated = Collections.unmodifiableMap(fetched);
            return Boolean.TRUE;
        });
    }

    /**
     * The boolean value of {@code key}: "1", "true", "t", "yes", "y", "on" (any case) are true;
     * anything else, or no value, is false.
     */
    public boolean b(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase()) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** The string value of {@code key}, or "" when it has none. */
    public String d(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** Forgets the fetched values (see {@link j.e.b.y.f}). */
    void dropFetched() {
        activated = Collections.emptyMap();
    }

    private String value(String key) {
        String value = activated.get(key);
        return value != null ? value : f.get(key);
    }
}
