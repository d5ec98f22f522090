// Stand-in for the download library's request: a URL and the file it is saved to.
package j.a.a;

/** A download request: the URL, the target file path, a priority and a network type. */
public class q_2 {

    public final String url;
    public final String file;
    /** Null until set. */
    public o_2 priority;
    public n_2 networkType = n_2.GLOBAL_OFF;

    public q_2(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** Sets the priority. */
    public void b(o_2 priority) {
        this.priority = priority;
    }

    /** Sets the network type. */
    public void a(n_2 networkType) {
        this.networkType = networkType;
    }
}
