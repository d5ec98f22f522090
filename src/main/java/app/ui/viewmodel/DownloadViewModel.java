/*
 * Saves remote songs into a music folder on external storage. The constructor builds or reuses the
 * shared modules for one namespace and creates a fetcher from them. saveToLibrary checks the
 * preconditions, picks the target file and starts a LibraryDownloadTask thread, which resolves the
 * stream and enqueues it on the fetcher. Outcomes reach the UI as string resource ids in
 * toastMessage: set directly on the calling thread, or posted by the task and its callbacks.
 */
package app.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import j.a.a.a.g;
import j.a.a.a.i;
import j.a.a.e;
import j.a.a.f;
import j.a.b.h;
import j.a.b.o_2;
import j.a.b.q_2;
import app.crypto.Cipher;
import app.media.model.RemoteSongItem;
import app.media.util.MusicPaths;
import app.util.AppInfo;

import java.io.File;
import java.util.Map;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class DownloadViewModel extends AndroidViewModel {

    public final e fetcher;
    public final MutableLiveData<Integer> toastMessage;
    public final MutableLiveData<Integer> progress;

    public DownloadViewModel(Application app) {
        super(app);

        Context appContext = app.getApplicationContext().getApplicationContext();
        j.a.b.b storage = new j.a.b.b(appContext, AppInfo.getStoragePath(appContext));

        // Silence the logger and retag the default one with the namespace
        q_2 logger = j.a.a.z.b.g;
        boolean isDefaultLogger = logger instanceof h;
        logger.setEnabled(false);
        if (isDefaultLogger) {
            h taggedLogger = (h) logger;
            // Only a default logger that still carries the tag fetch2 is retagged; any other tag
            // is left as it is.
            if ("fetch2".equals(taggedLogger.b)) {
                taggedLogger.b = "LibGlobalFetchLib";
            }
        }

        f fetchConfiguration = new f(appContext, "LibGlobalFetchLib", 1, 2000L, false, j.a.a.z.b.e,
                j.a.a.n_2.GLOBAL_OFF, logger, true, true, j.a.a.z.b.f, false, true, storage, null, null, null,
                j.a.a.z.b.c_3, null, 300000L, true, -1, true, null, null);

        // Modules are shared per namespace: reuse the cached ones or create and cache new ones
        g.b modules;
        // Lookup, creation and caching all happen under this one lock, so two view models built at
        // the same time for the same key cannot both create modules.
        synchronized (g.a_4) {
            Map<String, g.a> holders = g.b;
            g.a holder = holders.get(fetchConfiguration.b);
            // With a cached holder, the new modules object reuses all seven of its parts and takes
            // only the fresh configuration.
            if (holder != null) {
                modules = new g.b(fetchConfiguration, holder.a_4, holder.b, holder.c, holder.d_4, holder.e,
                        holder.f, holder.g);
            } else {
                o_2 handlerWrapper = new o_2(fetchConfiguration.b, fetchConfiguration.q_3);
                i settings = new i(fetchConfiguration.b);
                j.a.a.t.e<j.a.a.t.d> database = fetchConfiguration.p;
                // A database supplied in the configuration is used as it is; otherwise one is
                // built with six migration objects and its own storage instance.
                if (database == null) {
                    Context context = fetchConfiguration.a_4;
                    j.a.a.t.h.a[] migrations = {new j.a.a.t.h.d(), new j.a.a.t.h.g(), new j.a.a.t.h.f(),
                            new j.a.a.t.h.c(), new j.a.a.t.h.b(), new j.a.a.t.h.e()};
                    database = new j.a.a.t.f(context, fetchConfiguration.b, fetchConfiguration.h, migrations,
                            settings, fetchConfiguration.m, new j.a.b.b(context, AppInfo.getStoragePath(context)));
                }
                j.a.a.t.g databaseWrapper = new j.a.a.t.g(database);
                j.a.a.y.a downloadProvider = new j.a.a.y.a(databaseWrapper);
                j.a.a.u.b groupProvider = new j.a.a.u.b(fetchConfiguration.b);
                j.a.a.y.b listenerProvider = new j.a.a.y.b(fetchConfiguration.b, downloadProvider);
                Handler mainHandler = g.c;
                j.a.a.a.a manager = new j.a.a.a.a(fetchConfiguration.b, listenerProvider, downloadProvider,
                        mainHandler);
                modules = new g.b(fetchConfiguration, handlerWrapper, databaseWrapper, downloadProvider,
                        listenerProvider, mainHandler, groupProvider, manager);
                // The holder is cached before the lock is released, so the next view model for
                // this key takes the reuse branch.
                holders.put(fetchConfiguration.b, new g.a(handlerWrapper, databaseWrapper, downloadProvider,
                        listenerProvider, mainHandler, groupProvider, manager, modules.d_4));
            }
            o_2 modulesHandler = modules.g;
            // The handler wrapper's counter c is raised only while its flag b is false, and only
            // under the wrapper's own lock.
            synchronized (modulesHandler.a) {
                if (!modulesHandler.b) {
                    modulesHandler.c++;
                }
            }
        }

        f configuration = modules.f;
        this.fetcher = new j.a.a.a.d(configuration.b, configuration, modules.g, modules.k, modules.e,
                configuration.h, modules.l, modules.h);
        this.toastMessage = new MutableLiveData<>();
        this.progress = new MutableLiveData<>(0);
    }

    /**
     * Must run on the main thread because it uses setValue. Each failed check sets its own toast
     * id and returns before any thread starts, replacing the saving toast set first.
     */
    public void saveToLibrary(RemoteSongItem item) {
        this.toastMessage.setValue(R.string.toast_saving_to_library);

        // When the remote flag dlon is off, the method returns before any folder is created.
        if (!j.e.b.y.h.c().b("dlon")) {
            toastMessage.setValue(R.string.toast_content_cannot_add);
            return;
        }

        File musicDirectory = new File(Environment.getExternalStorageDirectory(), MusicPaths.musicDirectory);

        boolean success = true;
        // mkdirs runs only when the folder is missing; a folder that already exists counts as
        // success.
        if (!musicDirectory.exists()) {
            success = musicDirectory.mkdirs();
        }

        if (!success) {
            toastMessage.setValue(R.string.allow_st_permission);
            return;
        } else if (item == null) {
            toastMessage.setValue(R.string.toast_error_unexpected);
            return;
        }


        // After trimming, dots and both kinds of slash become spaces: " Song v1.2/Live " becomes
        // "Song v1 2 Live".
        String fileName = item.title.trim().replace(".", " ").replace("/", " ").replace("\\", " ");

        String ext = ".mp3";

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

        // When enabled, the name is replaced by the output of cipher.encrypt and .mp3 becomes .cache.
        // The exists check below then looks for that transformed name.
        if (AppInfo.shouldEncodeFileNames()) {
            Cipher cipher = new Cipher("DUmz5T7");
            fileName = cipher.encrypt(fileName);
            ext = ".cache";
        }

        final File file = new File(extStorageDirectory + "/" + MusicPaths.musicDirectory + "/" + fileName + ext);


        // An existing file blocks a new download. Otherwise the task runs on a new plain thread,
        // which keeps the network work off the caller's thread.
        if (!file.exists()) {
            new Thread(new LibraryDownloadTask(this, item, file)).start();
        } else {
            toastMessage.setValue(R.string.toast_file_already_exists);
        }
    }
}
