package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for Audience Network's banner: stays empty (no fill); no listener is set on it, so nothing is reported.
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
