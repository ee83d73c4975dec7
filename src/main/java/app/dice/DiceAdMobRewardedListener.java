/*
 * Implements c_2 for a RollDiceFragment; u() is the only override with a body, and every other
 * callback, a(mg) included, does nothing.
 */
package app.dice;

import c.h.b.c.a.w.c_2;
import c.h.b.c.h.a.mg;
import c.h.b.c.h.a.tg;

public class DiceAdMobRewardedListener implements c_2 {

    public final RollDiceFragment activity;

    public DiceAdMobRewardedListener(RollDiceFragment activity) {
        this.activity = activity;
    }


    @Override
    public void l() {
    }

    @Override
    public void u() {
        // rewardedAd is cast to tg for both calls, and b() runs only when the field is non-null
        // and a() returns true.
        if (activity.rewardedAd != null && ((tg) activity.rewardedAd).a()) {
            ((tg) activity.rewardedAd).b();
        }
    }

    @Override
    public void t() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void r() {
    }

    @Override
    public void b(int errorCode) {
    }

    @Override
    public void a(mg reward) {

    }

    @Override
    public void s() {
    }

}
