// Stand-in for the remote config's continuation after defaults were stored: ends in no result.
package j.e.b.y;

import j.e.a.b.m.Task;

/**
 * Continuation after storing defaults; it gives a task that has succeeded with null.
 */
public final class g implements Task.Continuation {
    /** The one instance. */
    public static final g a_4 = new g();

    private g() {
    }

    @Override
    public Task then(Object result) {
        return j.e.a.b.c.a.m(null);
    }
}
