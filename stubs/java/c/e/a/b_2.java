package c.e.a;

import android.app.Activity;
import android.content.Context;

// Stand-in for Glide's entry point (renamed).
public class b_2 {

    // with(Activity)
    public static j a(Activity activity) {
        return new j();
    }

    // with(Context)
    public static j b(Context context) {
        return new j();
    }
}
