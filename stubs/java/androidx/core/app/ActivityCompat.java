package androidx.core.app;

import android.app.Activity;

/** Stands in for AndroidX ActivityCompat. */
public class ActivityCompat {

    public static void finishAffinity(Activity activity) {
        activity.finishAffinity();
    }
}
