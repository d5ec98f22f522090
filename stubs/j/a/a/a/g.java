// Stand-in for the download library's module cache: the modules shared per namespace.
package j.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Caches the modules of each namespace; callers hold {@link #a_4} while using {@link #b}. */
public final class g {

    /** The lock guarding {@link #b}. */
    public static final Object a_4 = new Object();
    /** The cached modules by namespace. */
    public static final Map<String, a> b = new HashMap<>();
    /** A handler on the main looper. */
    public static final Handler c = new Handler(Looper.getMainLooper());

    private g() {
    }

    /** The cached modules of one namespace. */
    public static final class a {

        public final j.a.b.o_2 a_4;
        public final j.a.a.t.g b;
        public final j.a.a.y.a c;
        public final j.a.a.y.b d_4;
        public final Handler e;
        public final j.a.a.u.b f;
        public final j.a.a.a.a g;
        public final j.a.b.b storage;

        public a(j.a.b.o_2 a_4, j.a.a.t.g b, j.a.a.y.a c, j.a.a.y.b d_4, Handler e, j.a.a.u.b f,
                j.a.a.a.a g, j.a.b.b storage) {
            this.a_4 = a_4;
            this.b = b;
            this.c = c;
            this.d_4 = d_4;
            this.e = e;
            this.f = f;
            this.g = g;
            this.storage = storage;
        }
    }

    /** The modules of a namespace paired with one configuration. */
    public static final class b {

        /** The configuration. */
        public final j.a.a.f f;
        /** The handler wrapper. */
        public final j.a.b.o_2 g;
        /** The database wrapper. */
        public final j.a.a.t.g h;
        public final j.a.a.y.a downloads;
        public final j.a.a.y.b listeners;
        /** The main handler. */
        public final Handler k;
        /** The group provider. */
        public final j.a.a.u.b l;
        public final j.a.a.a.a manager;
        /** The configuration's storage resolver. */
        public final j.a.b.b d_4;
        /** The configuration's downloader. */
        public final j.a.a.HttpDownloader e;

        public b(j.a.a.f f, j.a.b.o_2 g, j.a.a.t.g h, j.a.a.y.a downloads, j.a.a.y.b listeners, Handler k,
                j.a.a.u.b l, j.a.a.a.a manager) {
            this.f = f;
            this.g = g;
            this.h = h;
            this.downloads = downloads;
            this.listeners = listeners;
            this.k = k;
            this.l = l;
            this.manager = manager;
            this.d_4 = f.storage;
            this.e = f.downloader;
        }
    }
}
