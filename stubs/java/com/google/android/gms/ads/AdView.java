package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.h.b.c.a.d_2;

// Stand-in for AdMob's banner: stays empty (no fill); no listener is set on it, so nothing is reported.
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // loadAd
    public void a(d_2 request) {
    }
}
