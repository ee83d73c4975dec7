package app.dice;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Rewarded video callbacks for the slot machine screen. They only log under the fragment's tag and
 * grant nothing themselves.
 */
public class SlotFacebookRewardedListener implements RewardedVideoAdListener {
    public SlotFacebookRewardedListener(SlotMachineFragment f){
        this.f = f;
    }
    public final SlotMachineFragment f;
    @Override
    public void onError(Ad ad, AdError adError) {
        // A load failure is only logged. Nothing is shown and nothing retries from here.
        Log.e(f.TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Show the ad as soon as it is loaded
        f.facebookRewarded.show();

        Log.d(f.TAG, "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Rewarded video ad clicked
        Log.d(f.TAG, "Rewarded video ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Rewarded video ad impression logged
        Log.d(f.TAG, "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Rewarded video played to the end
        Log.d(f.TAG, "Rewarded video completed!");
    }

    @Override
    public void onRewardedVideoClosed() {
        // Rewarded video ad closed
        Log.d(f.TAG, "Rewarded video ad closed!");
    }
}
