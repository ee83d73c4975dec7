package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;


import java.util.ArrayList;

/** Stands in for AndroidX FragmentManager (the type of FragmentActivity.r()): keeps the added fragments at the host's state. */
public class FragmentManager {
    public static final int CREATED = 1, RESUMED = 2, DESTROYED = 3;
    private final FragmentActivity host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private int state;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    /**
     * There is no tag, back stack or duplicate check, so adding a fragment twice lists it twice,
     * where AndroidX throws.
     */
    public void add(int containerViewId, Fragment fragment) {
        fragment.host = host;
        fragment.containerId = containerViewId;
        added.add(fragment);
        fragment.moveTo(state);
    }

    public void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment fragment : added) {
            if (fragment.hasMenu && fragment.state >= CREATED && fragment.state < DESTROYED) {
                fragment.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : added) {
            if (fragment.hasMenu && fragment.state >= CREATED && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
