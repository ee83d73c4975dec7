package app.dice;

public class SpinInterstitialCloseListener extends c.h.b.c.a.b_2 {

    public final SpinFragment fragment;

    public SpinInterstitialCloseListener(SpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d() {
        if (fragment.interstitialAd != null && fragment.interstitialAd.a()) {
            fragment.interstitialAd.a.c();
        }
    }
}
