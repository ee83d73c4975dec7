package app.listeners;

import com.fentevan.canyoufastercash.activity.LeaderboardActivity;

import c.a.c.q.a_2;
import c.a.c.u;

public class LeaderboardErrorListener implements a_2 {

    public LeaderboardErrorListener(LeaderboardActivity activity) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
