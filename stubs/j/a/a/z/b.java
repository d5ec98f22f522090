// Stand-in for the download library's defaults.
package j.a.a.z;

import j.a.a.HttpDownloader;
import j.a.a.QueueOrder;
import j.a.b.h;
import j.a.b.q_2;

/** Default values of the download configuration. */
public final class b {

    /** The default logger (tag "fetch2", enabled). */
    public static final q_2 g = new h(true, "fetch2");
    /** The default downloader. */
    public static final HttpDownloader e = new HttpDownloader(20000);
    /** The default downloader for file-server requests: the same plain HTTP downloader. */
    public static final HttpDownloader f = e;
    /** The default queue order. */
    public static final QueueOrder c_3 = QueueOrder.OLDEST_FIRST;

    private b() {
    }
}
