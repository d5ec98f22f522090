// Stand-in for the download library's default logger: writes to android.util.Log under a tag.
package j.a.b;

import android.util.Log;

/** The default logger; {@link #b} is the log tag. */
public class h implements q_2 {

    private volatile boolean enabled;
    /** The log tag. */
    public volatile String b;

    public h(boolean enabled, String tag) {
        this.enabled = enabled;
        this.b = tag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void debug(String message) {
        if (enabled) {
            Log.d(b, message);
        }
    }

    @Override
    public void error(String message, Throwable error) {
        if (enabled) {
            Log.e(b, message, error);
        }
    }
}
