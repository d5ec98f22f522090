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

import j.e.a.c.z.o_2;
import j.e.a.c.z.p_2;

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
            BaseTransientBottomBar.f<Snackbar> callback
    ) {
        int[] attributes = Snackbar.v;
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
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            final SnackbarContentLayout mContentView =
                    (SnackbarContentLayout)
                            inflater.inflate(
                                    hasSnackbarButtonStyleAttr(context, attributes)
                                            ? R.layout.mtrl_layout_snackbar_include
                                            : R.layout.design_layout_snackbar_include,
                                    parent,
                                    false);
            Snackbar instance = new Snackbar(context, parent, mContentView, mContentView);
            ((SnackbarContentLayout)instance.c.getChildAt(0)).getMessageView().setText(message);

            instance.e = duration;
            if (action != null && listener != null) {
                final TextView actionView = ((SnackbarContentLayout)instance.c.getChildAt(0)).getActionView();
                // An empty action string hides the button and drops its listener. A null action
                // leaves the button untouched.
                if (TextUtils.isEmpty(action)) {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    instance.u = false;
                } else {
                    instance.u = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(action);
                    actionView.setOnClickListener(
                            new o_2(instance, listener));
                }
            }

            // The list is created on first use, so a snackbar without callbacks never allocates
            // one.
            if (callback != null) {
                if (instance.m == null) {
                    instance.m = new ArrayList<>();
                }
                instance.m.add(callback);
            }

            final p_2.b callbackRecord = instance.o;
            final p_2 manager = p_2.b();
            final int lengthFinal = instance.i();
            // Every read and write of the manager's records happens under manager.a, so the
            // current and pending records change together.
            synchronized (manager.a) {
                if (manager.c(callbackRecord)) {
                    // Means that the callback is already in the queue. We'll just update the duration
                    p_2.c record = manager.c;
                    record.b = lengthFinal;
                    // If this is the Snackbar currently being shown, call re-schedule it
                    manager.b.removeCallbacksAndMessages(record);
                    manager.g(manager.c);
                } else {
                    if (manager.d(callbackRecord)) {
                        manager.d.b = lengthFinal;
                    } else {
                        // Else, we need to create a new record and queue it
                        manager.d = new p_2.c(lengthFinal, callbackRecord);
                    }
                    p_2.c current = manager.c;
                    if (current == null || !manager.a(current, 4)) {
                        // If we currently don't have anyone displayed, show the item which was
                        // just queued
                        manager.c = null;
                        manager.h();
                    }
                }
            }
        } else {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
    }

    private static boolean hasSnackbarButtonStyleAttr(
            Context context, int[] attrs) {
        // Both resource ids must resolve for the mtrl layout to be chosen. -1 is what a missing
        // one reads as.
        final TypedArray a = context.obtainStyledAttributes(Snackbar.v);
        final int snackbarButtonStyleResId = a.getResourceId(0, -1);
        final int snackbarActionTextColorAlpha = a.getResourceId(1, -1);
        // Recycle only after both reads, since a recycled TypedArray must not be read again.
        a.recycle();
        return (snackbarButtonStyleResId != -1 && snackbarActionTextColorAlpha != -1);
    }
}
