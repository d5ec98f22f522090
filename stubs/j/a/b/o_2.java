// Stand-in for the download library's handler wrapper: runs the library's background work.
package j.a.b;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work for one namespace: on the given handler, or (none given) on one daemon
 * thread of its own, so downloads of a namespace run one after another.
 */
public class o_2 {

    /** Lock guarding {@link #b} and {@link #c}. */
    public final Object a = new Object();
    /** Whether the wrapper is closed. */
    public boolean b;
    /** How many users share the wrapper. */
    public int c;

    public final String namespace;
    public final Handler handler;
    private ExecutorService worker;

    public o_2(String namespace, Handler handler) {
        this.namespace = namespace;
        this.handler = handler;
    }

    /** Runs the task off the main thread. */
    public void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
            return;
        }
        synchronized (a) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, namespace + "-download");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        worker.execute(task);
    }
}
