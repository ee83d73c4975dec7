/*
 * Turns the leaderboard JSON array returned by Volley into LeaderboardItem objects in the
 * activity's list, then builds a new adapter over that list and attaches it to the activity's
 * RecyclerView. The list belongs to the activity and is shared with the adapter, and every
 * response clears and refills it.
 */
package app.listeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.models.LeaderboardItem;
import app.offers.LeaderboardAdapter;
import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.LeaderboardActivity;

public class LeaderboardResponseListener implements Response.Listener<JSONArray> {

    public final LeaderboardActivity activity;

    public LeaderboardResponseListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        // Clearing first stops a repeated response from adding entries on top of earlier results.
        activity.leaderboardList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            LeaderboardItem leaderboardItem = new LeaderboardItem();
            try {
                JSONObject no = jsonArray.getJSONObject(i);
                leaderboardItem.firstName = no.getString("first_name");
                leaderboardItem.lastName = no.getString("last_name");
                leaderboardItem.coins = no.getString("coins");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The item is added even when a field lookup throws, and it keeps whatever fields were
            // set before the failure: an element without "last_name" keeps only its first name.
            activity.leaderboardList.add(leaderboardItem);
        }

        // An empty array leaves the RecyclerView's current adapter in place rather than attaching
        // a new one.
        if (!activity.leaderboardList.isEmpty()) {
            activity.leaderboardAdapter = new LeaderboardAdapter(activity.leaderboardList, activity.getApplicationContext());
            activity.leaderboardAdapter.a.b();
            activity.recyclerView.setAdapter(activity.leaderboardAdapter);
        }
    }
}
