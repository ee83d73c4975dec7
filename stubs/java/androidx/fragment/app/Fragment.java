package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/** Stands in for AndroidX Fragment with the renamed members the app calls and overrides; its FragmentManager drives it. */
public class Fragment {
    // mCalled: the app's overrides set it in place of the super call
    public boolean F;
    FragmentActivity host;
    int containerId;
    boolean hasMenu;
    int state;

    public Fragment() {
    }

    /** requireActivity. */
    public FragmentActivity p() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public final String getString(int resId) {
        return p().getString(resId);
    }

    /** getString. */
    public String a(int resId) {
        return getString(resId);
    }

    /** setHasOptionsMenu. */
    public void c(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    /** setRetainInstance: nothing is recreated here, so it keeps nothing. */
    public void f(boolean retain) {
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        p().startActivity(intent, options);
    }

    /** onCreate. */
    public void b(Bundle savedInstanceState) {
        F = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView under its renamed name. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onResume. */
    public void r0() {
        F = true;
    }

    /** onPause. */
    public void m0() {
        F = true;
    }

    public void onDestroy() {
        F = true;
    }

    /** onDestroy under its renamed name. */
    public void e0() {
        F = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // creates the view into its container once the host has started, resumes and pauses with it
    void moveTo(int target) {
        if (state == FragmentManager.DESTROYED || target == 0) {
            return;
        }
        if (target == FragmentManager.DESTROYED) {
            if (state == FragmentManager.RESUMED) {
                m0();
            }
            if (state != 0) {
                onDestroy();
                e0();
            }
            state = target;
            return;
        }
        if (state == 0) {
            b(null);
            ViewGroup container = host.findViewById(containerId);
            View view = onCreateView(host.getLayoutInflater(), container, null);
            if (view != null && container != null) {
                container.addView(view);
            }
            state = FragmentManager.CREATED;
        }
        if (target == FragmentManager.RESUMED && state != target) {
            r0();
        } else if (target == FragmentManager.CREATED && state == FragmentManager.RESUMED) {
            m0();
        }
        state = target;
    }
}
