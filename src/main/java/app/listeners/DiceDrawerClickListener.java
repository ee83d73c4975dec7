/*
 * Disables the drawer's dice entry and opens the dice game. The drawer call then runs 50 ms later
 * on this thread's looper, after the click returns.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class DiceDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DiceDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navDiceRollLayout.setEnabled(false);
        activity.openDiceGame();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50);
    }
}
