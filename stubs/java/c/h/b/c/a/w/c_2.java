package c.h.b.c.a.w;

import c.h.b.c.h.a.mg;

// Stand-in for AdMob's RewardedVideoAdListener (renamed).
public interface c_2 {
    void a(mg rewardItem);

    // onRewardedVideoAdFailedToLoad
    void b(int errorCode);

    void t();

    void s();

    void l();

    void r();

    void onRewardedVideoCompleted();

    // onRewardedVideoAdLoaded
    void u();
}
