package androidx.fragment.app;

import java.util.ArrayList;

/** Stands in for AndroidX FragmentTransaction (renamed members): a(id, fragment, tag, op) adds, a() commits at once. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> adds = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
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
