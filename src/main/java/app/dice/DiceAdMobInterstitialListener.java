/*
 * Subclass of b_2 bound to a RollDiceFragment: d() calls interstitialAd.a.c() only when
 * interstitialAd is non-null and its a() returns true.
 */
package app.dice;

import c.h.b.c.a.b_2;

public class DiceAdMobInterstitialListener extends b_2 {

    public final RollDiceFragment activity;

    public DiceAdMobInterstitialListener(RollDiceFragment activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.interstitialAd.a.c();
        }
    }
}
