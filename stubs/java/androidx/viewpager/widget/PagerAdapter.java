package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for AndroidX PagerAdapter (with its renamed getCount a() and refresh(), the notifyDataSetChanged the app calls). */
public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public int a() {
        return getCount();
    }

    public void refresh() {
        if (pager != null) {
            pager.populate();
        }
    }
}
