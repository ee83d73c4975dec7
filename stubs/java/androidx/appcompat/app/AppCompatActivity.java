package androidx.appcompat.app;

import android.app.ActionBar;
import android.widget.Toolbar;

import b.b.k.a_2;

import b.m.a.d_2;

/** Stands in for AndroidX AppCompatActivity: the support action bar is the framework's. */
public class AppCompatActivity extends d_2 {
    /** The back dispatcher: a() runs the default back action (finish). */
    public final Back f = new Back();

    /** getSupportActionBar: null when the window has no action bar. */
    public a_2 x() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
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
