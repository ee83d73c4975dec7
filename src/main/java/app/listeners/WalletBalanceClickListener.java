/*
 * Opens the wallet through the static MainActivity.openWalletFor with the stored activity. Unlike
 * the drawer version, it disables no view and schedules nothing.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class WalletBalanceClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WalletBalanceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openWalletFor(activity);
    }
}
