package b.i.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stands in for AndroidX ContextCompat (renamed). */
public class a_2 {

    /** getColor. */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }

    /** getDrawable. */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
