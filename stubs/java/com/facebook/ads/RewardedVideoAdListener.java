/*
 * Unlike Audience Network's, extends no AdListener.
 */
package com.facebook.ads;

// Stand-in for Audience Network's RewardedVideoAdListener.
public interface RewardedVideoAdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
