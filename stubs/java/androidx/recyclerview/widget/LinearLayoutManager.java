package androidx.recyclerview.widget;

import android.content.Context;

/** Stands in for AndroidX LinearLayoutManager: RecyclerView stacks its rows vertically anyway. */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
