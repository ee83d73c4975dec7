/*
 * Rewarded callback for a SlotMachineFragment. Every method but u() is empty, so no reward or
 * error is handled here.
 */
package app.dice;

import c.h.b.c.h.a.mg;
import c.h.b.c.h.a.tg;

public class SlotAdMobRewardedListener implements c.h.b.c.a.w.c_2 {
    public final SlotMachineFragment owner;

    public SlotAdMobRewardedListener(SlotMachineFragment owner) {
        this.owner = owner;
    }

    /**
     * The rewardItem argument is ignored, so nothing is credited from this callback.
     */
    @Override
    public void a(mg rewardItem) {

    }

    @Override
    public void b(int error) {
    }

    @Override
    public void l() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void r() {
    }

    @Override
    public void s() {
    }

    @Override
    public void t() {
    }

    @Override
    public void u() {
        if (owner.admobRewarded != null) {
            // The cast to tg throws ClassCastException if admobRewarded holds any other type; b()
            // runs only when a() returns true.
            tg rewarded = (tg) owner.admobRewarded;
            if (rewarded.a()) {
                ((tg) owner.admobRewarded).b();
            }
        }
    }
}
