/*
 * Disables the drawer's leaderboard entry against repeat taps and opens the leaderboard. Then, 50
 * ms later and after the click has been handled, it makes the drawer call on this thread's looper.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class LeaderboardDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LeaderboardDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navLeaderboardLayout.setEnabled(false);
        activity.openLeaderboard();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50L);
    }
}
