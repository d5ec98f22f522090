/*
 * Runs on its own thread. It resolves the item's url to a stream, builds a request that saves that
 * stream into the chosen file, and enqueues it on the view model's fetcher with RefreshConsumer
 * and ErrorConsumer as callbacks.
 */
package app.ui.viewmodel;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import app.media.model.RemoteSongItem;
import app.media.resolver.SongSourceResolver;

import j.a.a.n_2;
import j.a.a.o_2;
import j.a.a.q_2;

import java.io.File;

public final class LibraryDownloadTask implements Runnable {
    public final DownloadViewModel viewModel;
    public final RemoteSongItem item;
    public final File file;

    public LibraryDownloadTask(DownloadViewModel viewModel, RemoteSongItem item, File file) {
        this.viewModel = viewModel;
        this.item = item;
        this.file = file;
    }

    @Override
    public final void run() {
        try {
            SongSourceResolver resolver = new SongSourceResolver();
            v.d.a.a.s.b stream = resolver.resolveAudioStream(item.url);
            // A null stream from the resolver throws here and lands in the catch. Then nothing is
            // enqueued and the error toast is posted.
            q_2 download = new q_2(stream.e, file.getPath());
            download.b(o_2.HIGH);
            download.a(n_2.ALL);

            viewModel.fetcher.a(download, new RefreshConsumer(viewModel), new ErrorConsumer(viewModel));

        } catch (Exception e) {
            e.printStackTrace();
            viewModel.toastMessage.postValue(R.string.toast_error_unexpected);
        }
    }
}
