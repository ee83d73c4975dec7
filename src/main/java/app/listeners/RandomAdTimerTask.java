/*
 * Timer task that, on each run, switches to the main thread and shows an ad from one of three
 * sources picked at random, using ad objects held by MainActivity.
 */
package app.listeners;

import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.util.Random;
import java.util.TimerTask;

import c.h.b.c.a.b_2;

public class RandomAdTimerTask extends TimerTask {

    public final MainActivity activity;

    public RandomAdTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A TimerTask runs on its Timer's own thread, so posting here keeps the activity and ad
        // calls on the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Picks which kind of ad to show on this tick
                final int ranint = new Random().nextInt(10);
                // nextInt(10) gives 0 to 9. The values 2, 5 and 8 take this branch (3 in 10), the
                // values 1, 4 and 7 take Unity (3 in 10), and 0, 3, 6 and 9 fall through to the
                // Facebook interstitial (4 in 10).
                if (ranint == 2 || ranint == 5 || ranint == 8) {
                    activity.adMobInterstitial.a(new b_2() {
                        @Override
                        public void d() {
                            // This callback runs later, so the field is checked again in case it
                            // has been cleared in the meantime.
                            if (activity.adMobInterstitial != null) {
                                if (activity.adMobInterstitial.a()) {
                                    activity.adMobInterstitial.a.c();
                                }
                            }
                        }
                    });
                } else if (ranint == 1 || ranint == 4 || ranint == 7) {
                    if (UnityAds.isReady()) {
                        UnityAds.show(activity, "video");
                    } else {
                        UnityAds.initialize(activity, "123456", activity.unityAdsListener, Config.unityTestMode);
                        UnityAds.show(activity, "video");
                    }
                } else {
                    activity.loadFacebookInterstitial();
                }
            }
        });
    }
}
