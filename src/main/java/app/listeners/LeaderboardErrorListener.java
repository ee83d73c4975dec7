/*
 * Volley error callback for the leaderboard request that only prints the error's stack trace; the
 * activity argument is accepted but never stored.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.LeaderboardActivity;

public class LeaderboardErrorListener implements Response.ErrorListener {

    public LeaderboardErrorListener(LeaderboardActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
