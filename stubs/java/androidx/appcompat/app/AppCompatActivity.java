package androidx.appcompat.app;

import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/** Stands in for AndroidX AppCompatActivity: the support action bar is the framework's. */
public class AppCompatActivity extends FragmentActivity {
    /** The back dispatcher: a() runs the default back action (finish). */
    public final Back f = new Back();

    /** getSupportActionBar: null when the window has no action bar. */
    public ActionBar x() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    private void defaultBack() {
        super.onBackPressed();
    }

    public final class Back {
        public void a() {
            defaultBack();
        }
    }
}
