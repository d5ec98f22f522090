// Stand-in for the remote config's reload job: drops the fetched values so that the next fetch
// starts from the defaults.
package j.e.b.y;

import java.util.concurrent.Callable;

/**
 * Drops the fetched and activated values of a remote config; run on its executor before a new
 * {@link h#a()}.
 */
public final class f implements Callable<Object> {
    private final h config;

    public f(h config) {
        this.config = config;
    }

    @Override
    public Object call() {
        config.dropFetched();
        return null;
    }
}
