package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

// Stand-in for Unity Ads (3.x): no placement is ever ready; show() reports SHOW_ERROR to the listener given at initialize.
public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> target.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready"));
        }
    }
}
