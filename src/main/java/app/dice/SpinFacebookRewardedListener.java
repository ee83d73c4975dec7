package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Rewarded-video listener for a SpinFragment. Only onAdLoaded acts; the other callbacks just log
 * under the fragment's tag and grant nothing.
 */
public class SpinFacebookRewardedListener implements RewardedVideoAdListener {
        public final SpinFragment owner;

        public SpinFacebookRewardedListener(SpinFragment owner)
        {
            this.owner = owner;

        }

        @Override
        public void onError(Ad ad, AdError error) {
            // Rewarded video ad failed to load
            Log.e(owner.tag, "Rewarded video ad failed to load: " + error.getErrorMessage());

        }

        /**
         * Showing on load makes loading and display one step, so owner.fbRewardedAd has to be
         * assigned before loading begins.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Rewarded video ad is loaded and ready to be displayed
            owner.fbRewardedAd.show();
            Log.d(owner.tag, "Rewarded video ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Rewarded video ad clicked
            Log.d(owner.tag, "Rewarded video ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Rewarded Video ad impression
            Log.d(owner.tag, "Rewarded video ad impression logged!");
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            Log.d(owner.tag, "Rewarded video completed!");
        }

        @Override
        public void onRewardedVideoClosed() {
            // The Rewarded Video ad was closed
            Log.d(owner.tag, "Rewarded video ad closed!");
        }

    }
