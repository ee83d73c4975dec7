package app.listeners;

import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainThirdClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public MainThirdClickListener2(MainActivity activity) {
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
