/*
 * Shows the logout dialog through MainActivity, then makes the drawer call 50 ms later. Unlike the
 * other drawer listeners here, it disables nothing, so the entry stays tappable.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class LogoutDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoutDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showLogoutDialogFor(activity);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50L);
    }
}
