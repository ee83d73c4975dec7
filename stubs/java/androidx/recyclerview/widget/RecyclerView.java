package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** Stands in for AndroidX RecyclerView: a vertical LinearLayout holding one row per adapter item, made and bound by the adapter, again on each change. */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The layout manager is ignored in this stub.
     */
    public void setLayoutManager(LinearLayoutManager layout) {
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        bindRows();
    }

    private void bindRows() {
        // Each change discards every row and makes a fresh holder per item, with no recycling,
        // unlike AndroidX, which reuses holders.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /** notifyChanged: every RecyclerView showing the adapter makes its rows again. */
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.bindRows();
            }
        }
    }
}
