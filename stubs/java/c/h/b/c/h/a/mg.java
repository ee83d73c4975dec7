package c.h.b.c.h.a;

// Stand-in for AdMob's RewardItem (renamed); never given out.
public class mg {
}
