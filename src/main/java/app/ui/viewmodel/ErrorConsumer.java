/*
 * Error callback passed with each enqueued download; it ignores its argument and posts the
 * not-allowed toast id through postValue, which works from any thread.
 */
package app.ui.viewmodel;

import com.quanevio.tubeplayermp3.downloadfreemusic.R;

import j.a.b.m_2;

public final class ErrorConsumer implements m_2 {
    public final DownloadViewModel viewModel;
    public ErrorConsumer(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void a(Object obj) {
        viewModel.toastMessage.postValue(R.string.toast_error_not_allowed);
    }
}
