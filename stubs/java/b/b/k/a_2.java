package b.b.k;

import android.app.ActionBar;

/** Stands in for AndroidX's support ActionBar (renamed members) over the framework's ActionBar. */
public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void c(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowTitleEnabled. */
    public void d(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    /** setHomeButtonEnabled. */
    public void e(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void b(int titleRes) {
        bar.setTitle(titleRes);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void a(float elevation) {
        bar.setElevation(elevation);
    }
}
