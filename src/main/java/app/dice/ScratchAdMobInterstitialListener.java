/*
 * On d(), calls c() on the a field of fragment.admobInterstitial, but only when that field is
 * non-null and its a() returns true.
 */
package app.dice;

public class ScratchAdMobInterstitialListener extends c.h.b.c.a.b_2 {

    public final ScratchWinFragment fragment;

    public ScratchAdMobInterstitialListener(ScratchWinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d() {
        if (fragment.admobInterstitial != null && fragment.admobInterstitial.a()) {
            fragment.admobInterstitial.a.c();
        }
    }
}
