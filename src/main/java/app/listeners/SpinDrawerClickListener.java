/*
 * Handles a tap on the drawer's spin row: disables the row, calls openSpin(), then runs
 * activity.drawerLayout.b() 50 ms later on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class SpinDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SpinDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class re-enables the row.
        activity.navSpinWinLayout.setEnabled(false);
        activity.openSpin();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
