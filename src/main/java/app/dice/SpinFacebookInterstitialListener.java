/*
 * Logs every interstitial ad event under owner.tag. It shows owner.fbInterstitialAd as soon as the
 * ad reports loaded, so display follows the load with no user step in between.
 */
package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SpinFacebookInterstitialListener implements InterstitialAdListener {
        public final SpinFragment owner;

        public SpinFacebookInterstitialListener(SpinFragment owner) {
            this.owner = owner;

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.e(owner.tag, "Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Log.e(owner.tag, "Interstitial ad dismissed.");
        }

        /**
         * A load failure is only logged: nothing is shown and no new load is started.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(owner.tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        /**
         * owner.fbInterstitialAd must be assigned before this callback runs, because the ad is
         * shown through that field and not through the ad passed in.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
            Log.d(owner.tag, "Interstitial ad is loaded and ready to be displayed!");
            // Show the ad
            owner.fbInterstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(owner.tag, "Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(owner.tag, "Interstitial ad impression logged!");
        }

    }
