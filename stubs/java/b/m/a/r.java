package b.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/** Stands in for AndroidX FragmentTransaction (renamed): a(id, fragment, tag, op) adds, a() commits at once. */
public class r {
    private final FragmentManager manager;
    private final ArrayList<Runnable> adds = new ArrayList<>();

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    public void a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        adds.add(() -> manager.add(containerViewId, fragment));
    }

    public int a() {
        for (Runnable add : adds) {
            add.run();
        }
        adds.clear();
        return 0;
    }
}
