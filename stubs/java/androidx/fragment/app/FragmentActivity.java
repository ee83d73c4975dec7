package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

/** Stands in for AndroidX FragmentActivity: hosts the fragments added through r() and moves them with its lifecycle. */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager r() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // There is no STARTED state: start only brings fragments to CREATED, and nothing is
        // dispatched on stop, unlike AndroidX.
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.CREATED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(FragmentManager.DESTROYED);
        super.onDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item)
                || featureId == Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item);
    }
}
