package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for Audience Network's InterstitialAd: shows no ad; a load reports NO_FILL to the listener.
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
