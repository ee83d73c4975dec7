package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for Shimmer's ShimmerFrameLayout (renamed start a() and stop b()): shows its placeholder children without the shine. */
public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** startShimmer: no shine is drawn. */
    public void a() {
    }

    /** stopShimmer. */
    public void b() {
    }
}
