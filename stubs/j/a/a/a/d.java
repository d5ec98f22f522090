// Stand-in for the download library's client: downloads each request over HTTP in the background.
package j.a.a.a;

import android.os.Handler;
import android.os.Looper;

import j.a.a.HttpDownloader;
import j.a.a.e;
import j.a.a.f;
import j.a.a.q_2;
import j.a.b.m_2;
import j.a.b.o_2;

import java.io.File;

/** The download client of a namespace. */
public class d implements e {

    public final String namespace;
    public final f configuration;
    public final o_2 handlerWrapper;
    public final Handler mainHandler;
    public final HttpDownloader downloader;
    public final j.a.b.q_2 logger;
    public final j.a.a.u.b groups;
    public final j.a.a.t.g database;

    public d(String namespace, f configuration, o_2 handlerWrapper, Handler mainHandler,
            HttpDownloader downloader, j.a.b.q_2 logger, j.a.a.u.b groups, j.a.a.t.g database) {
        this.namespace = namespace;
        this.configuration = configuration;
        this.handlerWrapper = handlerWrapper;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.logger = logger;
        this.groups = groups;
        this.database = database;
    }

    /**
     * Downloads on the handler wrapper's thread. The callbacks (either may be null) are posted
     * with a fresh main-looper handler: onDone gets the request, onError the exception.
     */
    @Override
    public void a(q_2 request, m_2 onDone, m_2 onError) {
        handlerWrapper.post(() -> {
            try {
                downloader.download(request.url, new File(request.file));
                logger.debug("Downloaded " + request.url + " to " + request.file);
                deliver(onDone, request);
            } catch (Exception ex) {
                logger.error("Download failed: " + request.url, ex);
                deliver(onError, ex);
            }
        });
    }

    private static void deliver(m_2 callback, Object value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a(value));
        }
    }
}
