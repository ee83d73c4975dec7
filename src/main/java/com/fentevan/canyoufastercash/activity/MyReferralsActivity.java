/*
 * Shows the user's referrals. onCreate binds the views and reads the logged-in username from
 * SessionManager. If the device is online, it queues two independent uncached GETs, each carrying
 * the access key and the username. The summary goes through ReferralsRequest to
 * ReferralsResponseListener. The list is a JsonArrayRequest: its reply goes to
 * ReferralsListResponseListener, and a failure goes to ReferralsListErrorListener, which hides
 * referralsLayout and shows noReferralsLayout. The two replies may arrive in either order. The
 * views, list and adapter are public fields for the listeners, each of which is given this
 * activity.
 */
package com.fentevan.canyoufastercash.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.listeners.ReferralsListErrorListener;
import app.listeners.ReferralsErrorListener;
import app.listeners.ReferralsListResponseListener;
import app.listeners.ReferralsRequest;
import app.listeners.ReferralsResponseListener;
import app.models.ReferralItem;
import app.network.VolleySingleton;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;

/**
 * My referrals (from the Refer & Earn menu): how many users I referred and the coins that earned me
 * (referrals summary), then the users I referred (referrals list) or a "no referrals" note.
 */
public class MyReferralsActivity extends AppCompatActivity {

    public TextView refererText, coinsText;
    public View referralsLayout, noReferralsLayout;
    public ArrayList<ReferralItem> referralList = new ArrayList<>();
    public RecyclerView.Adapter referralsAdapter;
    public RecyclerView recyclerView;
    /**
     * Read from the stored session. getUserDetails yields null here when nobody is logged in.
     */
    public String username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referrals);

        // One try covers the action bar calls, so a NullPointerException is printed and onCreate
        // carries on.
        try {
            x().c(true);
            x().e(true);
            x().a("My Referrals");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        refererText = (TextView) findViewById(R.id.refererTv);
        coinsText = (TextView) findViewById(R.id.coinsTv);
        referralsLayout = findViewById(R.id.referralsLayout);
        noReferralsLayout = findViewById(R.id.noReferralsLayout);
        recyclerView = (RecyclerView) findViewById(R.id.referralsRecyclerView);
        // The layout manager is set before the online check, so the RecyclerView has one even when
        // onCreate returns early.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        username = new SessionManager(this).getUserDetails().get("username");

        // isOnline shows the offline toast. Offline, both requests are skipped, so no listener
        // switches either layout.
        if (!VolleySingleton.isOnline(this)) {
            return;
        }

        Uri.Builder summary = Uri.parse(ApiUrls.REFERRALS_SUMMARY_URL).buildUpon();
        summary.appendQueryParameter("access_key", Config.ACCESS_KEY);
        summary.appendQueryParameter("username", username);
        Request<String> summaryRequest = new ReferralsRequest(this, Request.Method.GET, summary.toString(),
                new ReferralsResponseListener(this), new ReferralsErrorListener(this));
        // Each attempt has a 60000 ms timeout, with Volley's default retries and backoff. Caching
        // is off, so every opening refetches.
        summaryRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        summaryRequest.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(summaryRequest);

        // Uses the same query parameters as the summary, against the list endpoint. It is queued
        // right after, without waiting for the summary reply.
        Uri.Builder list = Uri.parse(ApiUrls.REFERRALS_LIST_URL).buildUpon();
        list.appendQueryParameter("access_key", Config.ACCESS_KEY);
        list.appendQueryParameter("username", username);
        JsonArrayRequest listRequest = new JsonArrayRequest(list.toString(),
                new ReferralsListResponseListener(this), new ReferralsListErrorListener(this));
        listRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        listRequest.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(listRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
