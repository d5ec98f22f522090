/*
 * Hides and disables the given image view when the observed LiveData emits true, and shows and
 * re-enables it on false.
 */
package app.player.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final AppCompatImageView imageView;
    public VisibilityObserver(AppCompatImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onChanged(Object obj) {
        AppCompatImageView image = imageView;
        Boolean hidden = (Boolean) obj;
        if (hidden) {
            image.setEnabled(false);
            // INVISIBLE keeps the view's layout space, so neighbouring views do not move when it
            // hides.
            image.setVisibility(View.INVISIBLE);
        } else {
            image.setEnabled(true);
            image.setVisibility(View.VISIBLE);
        }
    }
}
