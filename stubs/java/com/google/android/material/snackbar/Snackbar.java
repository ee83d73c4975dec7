package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stands in for Material Snackbar (with renamed a(..) = make, j() = show, c_4 = its view): a bar with the text, added to the nearest CoordinatorLayout or content view until its time is up. */
public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final View c_4;
    private final ViewGroup parent;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(pad, pad, pad, pad);
        SnackbarLayout view = new SnackbarLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(textView);
        CoordinatorLayout.f_2 params = new CoordinatorLayout.f_2(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.c = Gravity.BOTTOM;
        view.setLayoutParams(params);
        c_4 = view;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /** make. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public void show() {
        j();
    }

    /** show. */
    public void j() {
        // Each call posts its own removal, so showing the same bar twice can remove it at the
        // first call's time, whereas Material restarts the timeout.
        if (c_4.getParent() == null) {
            parent.addView(c_4);
        }
        // Any duration other than LENGTH_SHORT is removed after 2750 ms, including an indefinite
        // one or a custom count of milliseconds, unlike Material, which keeps indefinite bars and
        // honours custom times; there is no animation or action.
        new Handler(Looper.getMainLooper()).postDelayed(() -> parent.removeView(c_4), duration == LENGTH_SHORT ? 1500 : 2750);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    /** The snackbar's view; a CoordinatorLayout.f_2 given to it places it by its gravity c. */
    public static class SnackbarLayout extends FrameLayout {

        public SnackbarLayout(Context context) {
            super(context);
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            if (params instanceof CoordinatorLayout.f_2) {
                ((CoordinatorLayout.f_2) params).gravity = ((CoordinatorLayout.f_2) params).c;
            }
            super.setLayoutParams(params);
        }
    }
}
