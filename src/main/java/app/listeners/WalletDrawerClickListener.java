/*
 * Handles a tap on the drawer's wallet row: disables the row, opens the wallet through the static
 * MainActivity.openWalletFor, then runs activity.drawerLayout.b() 50 ms later on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class WalletDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WalletDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class re-enables the row.
        activity.navMyWalletLayout.setEnabled(false);
        MainActivity.openWalletFor(activity);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
