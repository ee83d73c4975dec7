package c.h.b.c.a.w;

// Stand-in for AdMob's RewardedVideoAd (renamed).
public interface b_2 {
}
