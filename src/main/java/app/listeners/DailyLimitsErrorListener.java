/*
 * Logs a failed daily-limits request's stack trace and does nothing else. The activity argument is
 * not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class DailyLimitsErrorListener implements Response.ErrorListener {
    public DailyLimitsErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
