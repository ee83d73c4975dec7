/*
 * Handles a tap on the drawer's refer row: disables the row, calls openReferEarn() on the
 * activity, then runs activity.drawerLayout.b() 50 ms later on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ReferEarnDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReferEarnDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class re-enables the row.
        activity.navReferEarnLayout.setEnabled(false);
        activity.openReferEarn();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
