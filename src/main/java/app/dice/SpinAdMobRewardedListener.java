/*
 * Receives rewarded ad events for owner, and every callback is empty except u(). u() acts only
 * when owner.rewardedAd is set and its a() returns true, and then calls its b().
 */
package app.dice;

import c.h.b.c.h.a.mg;
import c.h.b.c.h.a.tg;

public class SpinAdMobRewardedListener implements c.h.b.c.a.w.c_2 {
        public final SpinFragment owner;

        public SpinAdMobRewardedListener(SpinFragment owner)
        {
            this.owner = owner;

        }
        @Override
        public void l() {

        }

        @Override
        public void a(mg rewardItem) {

        }

        @Override
        public void s() {

        }

        @Override
        public void b(int errorCode) {

        }

        @Override
        public void t() {

        }

        @Override
        public void r() {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }

        @Override
        public void u() {
            // Show the rewarded ad once it is loaded
            if(owner.rewardedAd!=null)
            {

                // rewardedAd must be a tg instance, or this cast throws ClassCastException.
                if (((tg)owner.rewardedAd).a()) {
                    ((tg)owner.rewardedAd).b();
                }
            }
        }
    }
