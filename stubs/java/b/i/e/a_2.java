package b.i.e;

import android.app.Activity;

/** Stands in for AndroidX ActivityCompat (renamed). */
public class a_2 {

    /** finishAffinity. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
