package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/** Stands in for AndroidX ActionBarDrawerToggle under its real name (the renamed b.b.k.c_2 does the work). */
public class ActionBarDrawerToggle extends b.b.k.c_2 {

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }
}
