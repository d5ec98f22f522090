// Stand-in for the download library's group provider: a plain holder.
package j.a.a.u;

/** Keeps the download groups of a namespace. */
public class b {

    public final String namespace;

    public b(String namespace) {
        this.namespace = namespace;
    }
}
