/*
 * Drawer toggle that forwards every slide event to the superclass with the offset forced to zero.
 * The MainActivity parameter is unused; only activity1 is handed to ActionBarDrawerToggle.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class DrawerToggleListener extends ActionBarDrawerToggle {

    public DrawerToggleListener(MainActivity activity, Activity activity1, DrawerLayout layout,
                                Toolbar appBarMain, int openRes, int closeRes) {
        super(activity1, layout, appBarMain, openRes, closeRes);
    }

    // always reports a zero offset, so the toggle icon does not animate
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, 0.0F);
    }
}
