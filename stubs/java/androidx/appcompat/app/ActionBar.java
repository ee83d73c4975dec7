/*
 * Concrete here, passing each call to the framework ActionBar; AndroidX's ActionBar is abstract.
 */
package androidx.appcompat.app;

/** Stands in for AndroidX's support ActionBar (renamed members) over the framework's ActionBar. */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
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
