package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for AndroidX CoordinatorLayout: a FrameLayout (no behaviors). */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** CoordinatorLayout.LayoutParams (renamed); c is its gravity, applied by the views that take it (Snackbar). */
    public static class f_2 extends FrameLayout.LayoutParams {
        public int c;

        public f_2(int width, int height) {
            super(width, height);
        }
    }
}
