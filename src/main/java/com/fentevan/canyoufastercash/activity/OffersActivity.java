/*
 * Lists an offer wall's offers fetched with one Volley request. onCreate reads the "username" and
 * "url" extras and binds the views. When the device is offline it stops before sending anything;
 * otherwise it queues a POST OffersRequest whose listeners are given this Activity. The response
 * side fills offers and then calls displayOffers, so offers must be set before that call.
 */
package com.fentevan.canyoufastercash.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.OffersErrorListener;
import app.listeners.OffersRequest;
import app.listeners.OffersResponseListener;
import app.network.VolleySingleton;
import app.offers.OfferData;
import app.offers.OffersListAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fentevan.canyoufastercash.R;

import java.util.ArrayList;

/**
 * Offer wall list: posts the user's name to the wall's URL (extra "url") and lists the offers it
 * answers; a tap opens DitlesOffers.
 */
public class OffersActivity extends AppCompatActivity {

    public String username;
    public ArrayList<OfferData> offers;
    public ListView listView;
    public ProgressBar progressBar;
    public TextView noOffersText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        // A NullPointerException from these three setup calls only prints a stack trace; onCreate
        // still goes on to bind the list and send the request.
        try {
            x().c(true);
            x().e(true);
            x().a("Offers");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        username = getIntent().getStringExtra("username");
        listView = (ListView) findViewById(R.id.offersListView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noOffersText = (TextView) findViewById(R.id.noOffersTv);

        // Offline, only the progress bar is hidden. No request is queued, so displayOffers never
        // runs, the list stays without an adapter and noOffersText keeps its layout visibility.
        if (!VolleySingleton.isOnline(this)) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        // POST, so OffersRequest's username parameter travels in the body.
        Request<String> req = new OffersRequest(this, Request.Method.POST, getIntent().getStringExtra("url"),
                new OffersResponseListener(this), new OffersErrorListener(this));
        // Gives each attempt a 60-second initial timeout and uses Volley's default retry count and
        // backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Disables Volley's cache so that each opening of the screen fetches the wall again.
        req.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(req);
    }

    /**
     * Called by OffersResponseListener once offers is filled. The adapter needs this Activity to
     * open the details.
     */
    public void displayOffers() {
        progressBar.setVisibility(View.GONE);
        // The "no offers" text shows only for an empty list, for example zero offers gives
        // VISIBLE. A null offers would throw here.
        noOffersText.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new OffersListAdapter(this, offers));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) arrow closes this screen; all other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
