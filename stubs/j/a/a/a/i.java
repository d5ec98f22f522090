// Stand-in for the download library's settings store: a plain holder of the namespace.
package j.a.a.a;

/** The settings of a namespace. */
public class i {

    public final String namespace;

    public i(String namespace) {
        this.namespace = namespace;
    }
}
