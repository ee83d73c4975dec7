package c.h.b.c.a;

// Stand-in for AdMob's AdListener (renamed).
public abstract class b_2 {

    // onAdFailedToLoad; 3 is "no fill"
    public void a(int errorCode) {
    }

    // onAdLoaded
    public void d() {
    }
}
