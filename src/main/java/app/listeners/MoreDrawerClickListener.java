/*
 * Disables the drawer's more entry and calls openMore on the activity. The drawer call then runs
 * 50 ms later, after this click has been handled.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MoreDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navMoreLayout.setEnabled(false);
        activity.openMore();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50L);
    }
}
