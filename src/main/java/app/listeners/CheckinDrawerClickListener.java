/*
 * Drawer version of the check-in tap: it disables its drawer entry and requests the subscription
 * status through MainActivity.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class CheckinDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CheckinDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navDailyCheckinLayout.setEnabled(false);
        MainActivity.requestSubscriptionStatus(activity);
        // The drawer call runs 50 ms later on this thread's looper, after the click has been
        // handled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
