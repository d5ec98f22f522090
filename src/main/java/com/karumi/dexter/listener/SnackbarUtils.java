package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Shows a snackbar anchored to the nearest suitable ancestor of view. Throws
     * IllegalArgumentException when the chain has no CoordinatorLayout or FrameLayout. The action
     * button is only set up when both action and listener are non-null.
     */
    public static void show(
            View view,
            String message,
            int duration,
            String action,
            View.OnClickListener listener,
            BaseTransientBottomBar.BaseCallback<Snackbar> callback
    ) {
        ViewGroup parent = null;
        // Walks up from view itself. A CoordinatorLayout or the content FrameLayout ends the
        // search. Any other FrameLayout is kept as a fallback and is replaced by one found higher
        // up.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) view;
                    break;
                } else {
                    // It's not the best, but let's use it anyway
                    parent = (ViewGroup) view;
                }
            }
            // view may already be null on entry, so getParent is skipped and the next check ends
            // the loop.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parentTree = view.getParent();
                // A parent that is not a View, such as the root of the window, ends the walk.
                view = parentTree instanceof View ? (View) parentTree : null;
            }
            if (view == null) {
                break;
            }
        }

        if (parent != null) {
            Snackbar instance = Snackbar.make(parent, message, duration);

            if (action != null && listener != null) {
                // An empty action string hides the button and drops its listener. A null action
                // leaves the button untouched.
                instance.setAction(action, listener);
            }

            if (callback != null) {
                instance.addCallback(callback);
            }

            instance.show();
        } else {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
    }

}
