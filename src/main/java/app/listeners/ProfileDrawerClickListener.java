/*
 * Handles a tap on the drawer's profile row: disables the row, calls the activity's openProfile(),
 * then posts activity.drawerLayout.b() to run 50 ms later on the UI thread, where the click
 * arrived.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ProfileDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class re-enables the row, so later taps on it are ignored until other
        // code enables it.
        activity.navMyProfileLayout.setEnabled(false);
        activity.openProfile();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50L);
    }
}
