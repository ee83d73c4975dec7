package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for Audience Network's RewardedVideoAd: shows no ad, grants nothing; a load reports NO_FILL to the listener.
public class RewardedVideoAd implements Ad {

    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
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
