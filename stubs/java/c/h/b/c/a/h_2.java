package c.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for AdMob's InterstitialAd (renamed): shows no ad; a load reports AdMob's "no fill" (3) to the listener set by then.
public class h_2 {

    public final Impl a = new Impl();
    private b_2 listener;

    public h_2(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // setAdListener
    public void a(b_2 listener) {
        this.listener = listener;
    }

    // The internal ad: load and show.
    public class Impl {
        public void a(d_2.Data request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(3);
                }
            });
        }

        public void c() {
        }
    }
}
