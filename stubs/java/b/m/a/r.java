package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/** Stands in for AndroidX FragmentTransaction (renamed): a(id, fragment, tag, op) adds, a() commits at once. */
public class r {
    private final FragmentManager manager;
    private final ArrayList<Object[]> adds = new ArrayList<>();

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    public void a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        adds.add(new Object[]{containerViewId, fragment, tag});
    }

    public int a() {
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (Fragment) add[1], (String) add[2]);
        }
        adds.clear();
        return 0;
    }
}
