package c.h.b.c.h.a;

import android.os.Handler;
import android.os.Looper;

import c.h.b.c.a.d_2;
import c.h.b.c.a.w.b_2;
import c.h.b.c.a.w.c_2;

// Stand-in for AdMob's rewarded video ad (renamed): shows no ad, grants nothing; a load reports "no fill" (3)
// to the listener set by then.
public class tg implements b_2 {

    private c_2 listener;

    // loadAd
    public void a(String adUnitId, d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.b(3);
            }
        });
    }

    // setRewardedVideoAdListener
    public void a(c_2 listener) {
        this.listener = listener;
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // show
    public void b() {
    }
}
