/*
 * Of all the callbacks, only u() does anything. It checks that fragment.admobRewarded is non-null
 * and, cast to tg, that a() returns true, and then it calls b(). Every other callback is empty.
 */
package app.dice;

import c.h.b.c.h.a.mg;
import c.h.b.c.h.a.tg;

public class ScratchAdMobRewardedListener implements c.h.b.c.a.w.c_2 {

    public final ScratchWinFragment fragment;

    public ScratchAdMobRewardedListener(ScratchWinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(mg reward) {

    }

    @Override
    public void l() {

    }

    @Override
    public void u() {
        // A non-null admobRewarded that is not a tg makes this cast throw ClassCastException.
        if (fragment.admobRewarded != null && ((tg) fragment.admobRewarded).a()) {
            ((tg) fragment.admobRewarded).b();
        }
    }

    @Override
    public void s() {

    }

    @Override
    public void t() {

    }

    @Override
    public void b(int i) {

    }

    @Override
    public void r() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
