// Stand-in for the remote config's store of one value set (here: the defaults).
package j.e.b.y.r;

import j.e.a.b.m.Task;

/**
 * Holds one value container; the remote config reads its defaults from here.
 */
public final class ConfigStore {
    private volatile f container;

    /** Stores {@code values}; the task has the container as its result. */
    public Task d(f values) {
        container = values;
        return j.e.a.b.c.a.m(values);
    }

    /** The stored value for {@code key}, or null. */
    public String get(String key) {
        f current = container;
        return current == null ? null : current.values.get(key);
    }
}
