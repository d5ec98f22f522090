// Stand-in for the remote config's settings: fetch timeout and minimum fetch interval.
package j.e.b.y;

/**
 * Remote config settings, built from a {@link b}. They are kept on the config by {@link e}; the
 * local-file fetch needs neither a timeout nor throttling, so they only document the set-up.
 */
public final class m_2 {
    /** Builder of the settings. */
    public static final class b {
        /** Fetch timeout in seconds. */
        public long a = 60L;
        /** Minimum fetch interval in seconds. */
        public long b = 43200L;
    }

    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    /** The second argument is unused. */
    public m_2(b builder, Object unused) {
        fetchTimeoutSeconds = builder.a;
        minimumFetchIntervalSeconds = builder.b;
    }
}
