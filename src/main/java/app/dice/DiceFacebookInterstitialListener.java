/*
 * Facebook ads SDK interstitial listener that writes each lifecycle event to the owning
 * RollDiceFragment's logTag and shows the ad as soon as it finishes loading.
 */
package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class DiceFacebookInterstitialListener implements InterstitialAdListener {

    public final RollDiceFragment activity;

    public DiceFacebookInterstitialListener(RollDiceFragment activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad is loaded and ready to be displayed!");
        // Shows the fragment's interstitialAdView the moment loading completes, so no separate
        // show call is needed after a load.
        activity.interstitialAdView.show();
    }

    @Override
    public void onError(final Ad ad, AdError error) {
        // Load failures are only logged; nothing retries or tells the user.
        Log.e(activity.logTag,
                "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(activity.logTag, "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(activity.logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Interstitial ad impression logged!");
    }
}
