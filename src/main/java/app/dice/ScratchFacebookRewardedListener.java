package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Rewarded-video listener for a ScratchWinFragment. Only onAdLoaded acts; the other callbacks just
 * log under logTag and grant nothing.
 */
public class ScratchFacebookRewardedListener implements RewardedVideoAdListener {
        public final ScratchWinFragment owner;

        public ScratchFacebookRewardedListener(ScratchWinFragment owner)
        {
            this.owner = owner;

        }

        @Override
        public void onError(Ad ad, AdError error) {
            // Rewarded video ad failed to load
            Log.e(owner.logTag, "Rewarded video ad failed to load: " + error.getErrorMessage());

        }

        /**
         * Showing on load makes loading and display one step, so owner.fbRewarded has to be
         * assigned before loading begins.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Rewarded video ad is loaded and ready to be displayed
            owner.fbRewarded.show();
            Log.d(owner.logTag, "Rewarded video ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Rewarded video ad clicked
            Log.d(owner.logTag, "Rewarded video ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Rewarded Video ad impression
            Log.d(owner.logTag, "Rewarded video ad impression logged!");
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Rewarded Video View Complete - the video has been played to the end.
            Log.d(owner.logTag, "Rewarded video completed!");
        }

        @Override
        public void onRewardedVideoClosed() {

            // The Rewarded Video ad was closed
            Log.d(owner.logTag, "Rewarded video ad closed!");


        }

    }
