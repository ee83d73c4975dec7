package c.f;

import android.content.Context;

// Stand-in for FacebookSdk (renamed).
public class q {
    // sdkInitialize
    public static void b(Context context) {
    }
}
