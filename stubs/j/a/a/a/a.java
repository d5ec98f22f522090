// Stand-in for the download library's download manager: a plain holder.
package j.a.a.a;

import android.os.Handler;

/** Manages the downloads of a namespace. */
public class a {

    public final String namespace;
    public final j.a.a.y.b listeners;
    public final j.a.a.y.a downloads;
    public final Handler mainHandler;

    public a(String namespace, j.a.a.y.b listeners, j.a.a.y.a downloads, Handler mainHandler) {
        this.namespace = namespace;
        this.listeners = listeners;
        this.downloads = downloads;
        this.mainHandler = mainHandler;
    }
}
