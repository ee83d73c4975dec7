package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

/** Stands in for AndroidX ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer. */
public class ActionBarDrawerToggle {
    public boolean f = true;
    public DrawerLayout b;
    public Drawable c;
    public int g, h;
    public View.OnClickListener i;
    private final Toolbar toolbar;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        b = drawerLayout;
        g = openRes;
        h = closeRes;
        this.toolbar = toolbar;
        // A fixed framework icon takes the place of the DrawerArrowDrawable that AndroidX animates
        // between hamburger and arrow.
        c = activity.getDrawable(android.R.drawable.ic_menu_sort_by_size);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (f) {
                    if (b.f(Gravity.START)) {
                        b.a(Gravity.START);
                    } else {
                        b.g(Gravity.START);
                    }
                } else if (i != null) {
                    i.onClick(v);
                }
            });
        }
    }

    /** setActionBarUpIndicator. */
    public void a(Drawable icon, int contentDescRes) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    /** setPosition: the arrow's progress; this plain icon does not animate. */
    public void a(float position) {
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
        a(slideOffset);
    }
}
