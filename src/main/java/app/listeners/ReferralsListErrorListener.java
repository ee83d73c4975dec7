/*
 * Error handler for the MyReferralsActivity referrals-list request. It prints the Volley error,
 * hides referralsLayout and shows noReferralsLayout, so after a failure the user sees the
 * no-referrals layout instead of the list.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

public class ReferralsListErrorListener implements Response.ErrorListener {

    public final MyReferralsActivity activity;

    public ReferralsListErrorListener(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.referralsLayout.setVisibility(View.GONE);
        activity.noReferralsLayout.setVisibility(View.VISIBLE);
    }
}
