/*
 * Callback passed alongside ErrorConsumer when LibraryDownloadTask enqueues a download; it ignores
 * its argument and posts the refresh-library toast id with postValue.
 */
package app.ui.viewmodel;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import j.a.b.m_2;

public final class RefreshConsumer implements m_2 {
    public final DownloadViewModel viewModel;
    public RefreshConsumer(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void a(Object obj) {
        viewModel.toastMessage.postValue(R.string.toast_refresh_library);
    }
}
