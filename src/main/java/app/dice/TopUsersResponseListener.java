/*
 * Handles a top-users reply by rebuilding the owning fragment's players list in response order,
 * one PlayerItem per array element. It then attaches a new TopUsersAdapter to the recycler when
 * the list is not empty.
 */
package app.dice;

import app.offers.TopUsersAdapter;
import app.model.PlayerItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopUsersResponseListener implements Response.Listener<JSONArray> {
    public final TopUsersFragment owner;

    public TopUsersResponseListener(TopUsersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONArray response) {
        JSONArray jsonarray = response;

        TopUsersFragment fragment = owner;

        fragment.players.clear();

        int i;
        for (i = 0; i < jsonarray.length(); ++i) {
            PlayerItem playeritem = new PlayerItem();

            try {
                JSONObject obj2 = jsonarray.getJSONObject(i);
                // A missing key or a non-numeric coins value stops filling this item, but it is
                // still added below, possibly with only a username. getInt also takes a numeric
                // string such as "12".
                playeritem.username = obj2.getString("username");
                playeritem.coins = obj2.getInt("coins");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            fragment.players.add(playeritem);
        }

        // With an empty reply no adapter is set, so the recycler keeps whatever it showed before.
        if (!fragment.players.isEmpty()) {
            fragment.adapter = new TopUsersAdapter(fragment.players, fragment.p());
            fragment.adapter.a.b();
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
