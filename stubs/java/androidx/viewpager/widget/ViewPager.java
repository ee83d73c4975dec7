package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** Stands in for AndroidX ViewPager (renamed members): shows the adapter's current page and moves on a(int, boolean). */
public class ViewPager extends FrameLayout {
    private final ArrayList<j_2> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;
    private int pagePosition;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        dropPage();
        if (this.adapter != null) {
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    /** setCurrentItem. */
    public void a(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (j_2 listener : new ArrayList<>(listeners)) {
                // Only onPageSelected fires in this stub; the scroll-state and offset callbacks
                // are never called, unlike AndroidX.
                listener.b(item);
            }
        }
    }

    /** addOnPageChangeListener. */
    public void a(j_2 listener) {
        listeners.add(listener);
    }

    void populate() {
        dropPage();
        if (adapter != null && adapter.getCount() > 0) {
            current = Math.min(current, adapter.getCount() - 1);
            pagePosition = current;
            // Only the current page is instantiated, with no startUpdate or finishUpdate, where
            // AndroidX also keeps neighbouring pages.
            page = adapter.instantiateItem(this, current);
        }
    }

    private void dropPage() {
        if (page != null) {
            adapter.destroyItem(this, pagePosition, page);
            page = null;
        }
    }

    /** ViewPager.OnPageChangeListener (renamed). */
    public interface j_2 {
        void b(int position);

        void a(int state);

        void a(int position, float positionOffset, int positionOffsetPixels);
    }
}
