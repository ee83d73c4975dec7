/*
 * Handles the Facebook interstitial events for a ScratchWinFragment. Every callback logs under the
 * fragment's logTag, and onAdLoaded also shows fragment.fbInterstitial, so starting a load is what
 * displays the ad.
 */
package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ScratchFacebookInterstitialListener implements InterstitialAdListener {

    public final ScratchWinFragment fragment;

    public ScratchFacebookInterstitialListener(ScratchWinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Display and dismiss events are logged at error level, while load, click and impression
        // events use debug level.
        Log.e(fragment.logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(fragment.logTag, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(fragment.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(fragment.logTag, "Interstitial ad is loaded and ready to be displayed!");
        // fragment.fbInterstitial must be assigned before the load begins; if the field is still
        // null here, show() throws NullPointerException.
        fragment.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(fragment.logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(fragment.logTag, "Interstitial ad impression logged!");
    }
}
