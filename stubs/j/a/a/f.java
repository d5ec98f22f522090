// Stand-in for the download library's configuration: a plain holder of its 25 settings.
package j.a.a;

import android.content.Context;
import android.os.Handler;

/** The configuration of a download client; the one-letter fields are the ones the app reads. */
public class f {

    /** The context. */
    public final Context a_4;
    /** The namespace. */
    public final String b;
    public final int concurrentLimit;
    public final long progressIntervalMillis;
    public final boolean loggingEnabled;
    public final HttpDownloader downloader;
    public final n_2 networkType;
    /** The logger. */
    public final j.a.b.q_2 h;
    public final boolean autoStart;
    public final boolean retryOnNetworkGain;
    public final HttpDownloader fileServerDownloader;
    public final boolean hashCheckEnabled;
    /** Whether stored downloads whose file is gone are dropped. */
    public final boolean m;
    public final j.a.b.b storage;
    public final Object notificationManager;
    /** The database to use, or null for the default one. */
    public final j.a.a.t.e<j.a.a.t.d> p;
    /** The handler background work runs on, or null for a thread of the library's own. */
    public final Handler q_3;
    public final QueueOrder queueOrder;
    public final String internetCheckUrl;
    public final long activeDownloadsCheckMillis;
    public final boolean createFileOnEnqueue;
    public final int maxAutoRetries;
    public final boolean preallocateFile;
    public final Object extraA;
    public final Object extraB;

    public f(Context a_4, String b, int concurrentLimit, long progressIntervalMillis, boolean loggingEnabled,
            HttpDownloader downloader, n_2 networkType, j.a.b.q_2 h, boolean autoStart,
            boolean retryOnNetworkGain, HttpDownloader fileServerDownloader, boolean hashCheckEnabled,
            boolean m, j.a.b.b storage, Object notificationManager, j.a.a.t.e<j.a.a.t.d> p, Handler q_3,
            QueueOrder queueOrder, String internetCheckUrl, long activeDownloadsCheckMillis,
            boolean createFileOnEnqueue, int maxAutoRetries, boolean preallocateFile, Object extraA,
            Object extraB) {
        this.a_4 = a_4;
        this.b = b;
        this.concurrentLimit = concurrentLimit;
        this.progressIntervalMillis = progressIntervalMillis;
        this.loggingEnabled = loggingEnabled;
        this.downloader = downloader;
        this.networkType = networkType;
        this.h = h;
        this.autoStart = autoStart;
        this.retryOnNetworkGain = retryOnNetworkGain;
        this.fileServerDownloader = fileServerDownloader;
        this.hashCheckEnabled = hashCheckEnabled;
        this.m = m;
        this.storage = storage;
        this.notificationManager = notificationManager;
        this.p = p;
        this.q_3 = q_3;
        this.queueOrder = queueOrder;
        this.internetCheckUrl = internetCheckUrl;
        this.activeDownloadsCheckMillis = activeDownloadsCheckMillis;
        this.createFileOnEnqueue = createFileOnEnqueue;
        this.maxAutoRetries = maxAutoRetries;
        this.preallocateFile = preallocateFile;
        this.extraA = extraA;
        this.extraB = extraB;
    }
}
