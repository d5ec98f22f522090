// Stand-in for the download library's listener provider: a plain holder.
package j.a.a.y;

/** Keeps the listeners of a namespace. */
public class b {

    public final String namespace;
    public final a downloads;

    public b(String namespace, a downloads) {
        this.namespace = namespace;
        this.downloads = downloads;
    }
}
