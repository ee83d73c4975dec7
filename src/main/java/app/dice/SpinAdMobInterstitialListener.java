/*
 * Interstitial callback for a SpinFragment. d() calls c() on interstitialAd.a only when
 * interstitialAd is non-null and its a() returns true.
 */
package app.dice;

public class SpinAdMobInterstitialListener extends c.h.b.c.a.b_2 {

    public final SpinFragment fragment;

    public SpinAdMobInterstitialListener(SpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d() {
        if (fragment.interstitialAd != null && fragment.interstitialAd.a()) {
            fragment.interstitialAd.a.c();
        }
    }
}
