/*
 * Shows the leaderboard. onCreate sets the layout and action bar and gives the RecyclerView a
 * vertical list layout. If the device is online, it then sends one uncached GET for
 * ApiUrls.TOP_LEADERS_URL carrying the access key. The reply goes to LeaderboardResponseListener
 * and failures go to LeaderboardErrorListener; both are given this activity, whose list, adapter
 * and view are public fields. The up arrow finishes the screen.
 */
package com.fentevan.canyoufastercash.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.listeners.LeaderboardErrorListener;
import app.listeners.LeaderboardResponseListener;
import app.models.LeaderboardItem;
import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;

/**
 * Leaderboard (from the Refer & Earn menu): the top leaders by coins, ranked by list position.
 */
public class LeaderboardActivity extends AppCompatActivity {

    public ArrayList<LeaderboardItem> leaderboardList = new ArrayList<>();
    public RecyclerView.Adapter leaderboardAdapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        // All three action bar calls sit in one try, so a NullPointerException is printed and the
        // rest of onCreate still runs.
        try {
            x().c(true);
            x().e(true);
            x().a("Leaderboard");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.leaderboardRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // isOnline already shows the offline toast. The screen then keeps its empty list and sends
        // no request.
        if (!VolleySingleton.isOnline(this)) {
            return;
        }

        Uri.Builder builder = Uri.parse(ApiUrls.TOP_LEADERS_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        JsonArrayRequest request = new JsonArrayRequest(builder.toString(),
                new LeaderboardResponseListener(this), new LeaderboardErrorListener(this));
        // Each attempt has a 60000 ms timeout, with Volley's default retry count and backoff.
        // Caching is off, so every opening fetches fresh data.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
