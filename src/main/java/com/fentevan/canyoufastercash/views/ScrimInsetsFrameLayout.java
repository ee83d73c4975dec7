package com.fentevan.canyoufastercash.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The navigation drawer's panel: a plain FrameLayout.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
