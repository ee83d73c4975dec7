/*
 * Facebook ads SDK rewarded-video listener for a RollDiceFragment that shows the video once it has
 * loaded and otherwise only writes each event to the fragment's logTag.
 */
package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public class DiceFacebookRewardedListener implements RewardedVideoAdListener {

    public final RollDiceFragment activity;

    public DiceFacebookRewardedListener(RollDiceFragment activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // show() runs before the log line, so the video starts straight away on load, using the ad
        // object held in the fragment's rewardedVideoAd field.
        activity.rewardedVideoAd.show();
        // Rewarded video ad was loaded successfully, show it!
        Log.d(activity.logTag, "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Rewarded video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion triggers nothing beyond this log line; this listener grants nothing itself.
        Log.d(activity.logTag, "Rewarded video completed!");
    }

    @Override
    public void onRewardedVideoClosed() {
        Log.d(activity.logTag, "Rewarded video ad closed!");
    }

    /**
     * A failure is logged with the SDK's message and is not retried.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        // Rewarded video ad failed to load
        Log.e(activity.logTag,
                "Rewarded video ad failed to load: "
                        + error.getErrorMessage());
    }
}
