/*
 * Volley error callback for the referrals request that only prints the error's stack trace; the
 * activity argument is accepted but never stored.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

public class ReferralsErrorListener implements Response.ErrorListener {

    public ReferralsErrorListener(MyReferralsActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
