/*
 * Handles a tap on the drawer's scratch row: disables the row, calls openScratch() on the
 * activity, then runs activity.drawerLayout.b() 50 ms later on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ScratchDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ScratchDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class re-enables the row.
        activity.navScratchWinLayout.setEnabled(false);
        activity.openScratch();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
