/*
 * Builds the referral list from a Volley JSON array, turning each element into a ReferralItem in
 * the activity's list, which is cleared first. A non-empty list gets a new adapter on the
 * RecyclerView and the referrals layout is shown. An empty list hides that layout and shows the
 * no-referrals layout instead, so exactly one of the two is visible after each response.
 */
package app.listeners;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.ReferralItem;
import app.offers.ReferralsAdapter;
import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

public class ReferralsListResponseListener implements Response.Listener<JSONArray> {

    public final MyReferralsActivity activity;

    public ReferralsListResponseListener(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        activity.referralList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            ReferralItem referralItem = new ReferralItem();
            try {
                JSONObject no = jsonArray.getJSONObject(i);
                referralItem.firstName = no.getString("first_name");
                referralItem.lastName = no.getString("last_name");
                referralItem.date = no.getString("date");
                referralItem.status = no.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The item is added even if a lookup throws, so a malformed element still counts
            // toward the non-empty check below.
            activity.referralList.add(referralItem);
        }

        if (!activity.referralList.isEmpty()) {
            activity.referralsAdapter = new ReferralsAdapter(activity.referralList, activity.getApplicationContext());
            activity.referralsAdapter.a.b();
            activity.recyclerView.setAdapter(activity.referralsAdapter);
            activity.referralsLayout.setVisibility(View.VISIBLE);
            activity.noReferralsLayout.setVisibility(View.GONE);
        } else {
            activity.referralsLayout.setVisibility(View.GONE);
            activity.noReferralsLayout.setVisibility(View.VISIBLE);
        }
    }
}
