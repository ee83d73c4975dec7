/*
 * Logs each Facebook interstitial event for a SlotMachineFragment under owner.TAG. In onAdLoaded
 * it also shows owner.facebookInterstitial at once, so starting a load is what displays the ad.
 */
package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SlotFacebookInterstitialListener implements InterstitialAdListener {
    public final SlotMachineFragment owner;

    public SlotFacebookInterstitialListener(SlotMachineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(owner.TAG, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(owner.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // owner.facebookInterstitial must be assigned before loading starts, or show() here throws
        // NullPointerException.
        owner.facebookInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String s = owner.TAG;
        // The message uses the same "failed to load" prefix as the other interstitial listeners,
        // followed by the ad error's message.
        StringBuilder message = new StringBuilder("Interstitial ad failed to load: ");
        message.append(adError.getErrorMessage());
        Log.e(s, message.toString());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismiss and display are logged at error level, unlike the debug-level click, load and
        // impression events.
        Log.e(owner.TAG, "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(owner.TAG, "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(owner.TAG, "Interstitial ad impression logged!");
    }
}
