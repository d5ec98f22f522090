// Stand-in for the cloud storage download task: copies the stored file to a local file.
package j.e.b.z;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Downloads a storage location to a file. {@link #C(int, boolean)} queues it, {@link #E()} copies
 * at once on the calling thread; success listeners added through {@link #b} get the
 * {@link a} snapshot on the main thread after the copy, also when added later. A missing source
 * file fails the task: no success call.
 */
public final class b {
    /** Snapshot of a finished download. */
    public final class a {
        /** The bytes copied. */
        public final long bytesTransferred;

        a(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }

    /** The success listeners of this task. */
    public final class SuccessListeners {
        /**
         * Adds {@code listener}; it runs on the main thread once the copy succeeded, never after a
         * failure. The activity and executor arguments are accepted and unused.
         */
        public void a(Activity activity, Executor executor, j.e.a.b.m.f listener) {
            a snapshot;
            synchronized (b.this) {
                if (state == FAILURE) {
                    return;
                }
                if (state != SUCCESS) {
                    waiting.add(listener);
                    return;
                }
                snapshot = result;
            }
            deliver(listener, snapshot);
        }
    }

    public static final int NEW = 1;
    public static final int QUEUED = 2;
    public static final int FAILURE = 64;
    public static final int SUCCESS = 128;

    /** The success listeners. */
    public final SuccessListeners b = new SuccessListeners();
    public final h source;
    public final Uri target;
    /** Why the task failed, or null. */
    public volatile IOException failure;

    private int state = NEW;
    private a result;
    private final List<j.e.a.b.m.f> waiting = new ArrayList<>();

    public b(h source, Uri target) {
        this.source = source;
        this.target = target;
    }

    /** Moves to {@code newState}; only a new task can be queued ({@link #QUEUED}). */
    public synchronized boolean C(int newState, boolean userInitiated) {
        if (newState == QUEUED && state == NEW) {
            state = QUEUED;
            return true;
        }
        return false;
    }

    /** Runs a queued task: copies the source file to the target file. */
    public void E() {
        synchronized (this) {
            if (state != QUEUED) {
                return;
            }
        }
        List<j.e.a.b.m.f> listeners;
        a snapshot = null;
        try {
            File from = source.file();
            if (from == null || !from.isFile()) {
                throw new IOException("No stored file for " + source.d);
            }
            snapshot = new a(copy(from, new File(target.getPath())));
        } catch (IOException exception) {
            failure = exception;
        }
        synchronized (this) {
            state = snapshot != null ? SUCCESS : FAILURE;
            result = snapshot;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (snapshot != null) {
            for (j.e.a.b.m.f listener : listeners) {
                deliver(listener, snapshot);
            }
        }
    }

    private static void deliver(j.e.a.b.m.f listener, a snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(snapshot));
    }

    private static long copy(File from, File to) throws IOException {
        long total = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }
}
