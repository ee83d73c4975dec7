/*
 * Interstitial callback for a SlotMachineFragment. d() calls c() on owner.admobInterstitial.a only
 * when the field is non-null and its a() returns true.
 */
package app.dice;

public class SlotAdMobInterstitialListener extends c.h.b.c.a.b_2 {
    public final SlotMachineFragment owner;

    public SlotAdMobInterstitialListener(SlotMachineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d() {
        // The null check stops d() from throwing while the field is unset.
        if (owner.admobInterstitial != null) {
            c.h.b.c.a.h_2 interstitial = owner.admobInterstitial;
            if (interstitial.a()) {
                owner.admobInterstitial.a.c();
            }
        }
    }
}
