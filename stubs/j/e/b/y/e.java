// Stand-in for the remote config's "set settings" job, run through the task helper.
package j.e.b.y;

import java.util.concurrent.Callable;

/**
 * Applies settings to a remote config.
 */
public final class e implements Callable<Object> {
    private final h config;
    private final m_2 settings;

    public e(h config, m_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.settings = settings;
        return null;
    }
}
