package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;

import java.util.ArrayList;

/** Stands in for AndroidX DrawerLayout (renamed members): a child with a left or right layout_gravity is a drawer, shown when open and gone when closed. */
public class DrawerLayout extends FrameLayout {
    private final ArrayList<ActionBarDrawerToggle> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The status bar scrim is not drawn here. */
    public void setStatusBarBackgroundColor(int color) {
    }

    /** addDrawerListener. */
    public void a(ActionBarDrawerToggle listener) {
        listeners.add(listener);
    }

    /** isDrawerOpen. */
    public boolean e(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** isDrawerVisible. */
    public boolean f(int gravity) {
        // Same as e() here, since drawers jump between gone and visible; in AndroidX a drawer that
        // is only partly slid in also counts as visible.
        return e(gravity);
    }

    /** openDrawer. */
    public void g(int gravity) {
        show(drawer(gravity), true);
    }

    /** closeDrawer. */
    public void a(int gravity) {
        show(drawer(gravity), false);
    }

    /** closeDrawers. */
    public void b() {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                show(getChildAt(i), false);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (side(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    private int side(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) {
            return 0;
        }
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (side == Gravity.LEFT || side == Gravity.RIGHT) ? side : 0;
    }

    private View drawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == side) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void show(View drawer, boolean open) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (ActionBarDrawerToggle listener : listeners) {
            // Listeners get one slide call at 0 or 1 and nothing else; AndroidX reports each slide
            // step, plus opened, closed and state-change events.
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
        }
    }
}
