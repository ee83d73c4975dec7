/*
 * On a failed request, logs the error and enables both check-in entries again, undoing the disable
 * done on tap so the user can retry.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class CheckinErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public CheckinErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.navDailyCheckinLayout.setEnabled(true);
        activity.checkinLayout.setEnabled(true);
    }
}
