package c.h.b.c.m;

import android.app.Activity;

// Stand-in for Play services Task (renamed).
public abstract class h_2<T> {

    // isSuccessful
    public abstract boolean d();

    // getResult
    public abstract T b();

    // getException
    public abstract Exception a();

    // addOnCompleteListener
    public abstract h_2<T> a(Activity activity, c_2<T> listener);

    // addOnSuccessListener
    public abstract h_2<T> a(Activity activity, e_2<? super T> listener);
}
