/*
 * Builds the wallet screen and loads its data. onCreateView inflates the layout, wires the three
 * tab buttons to showTab through TabClickListener and opens on the redeem container. When online,
 * it queues two uncached Volley requests. The first is a POST to the profile URL with the access
 * key and username, answered by SubscriptionResponseListener. The second is a GET for the plans,
 * whose handler rebuilds the packages list and calls showPackages. Offline, it returns the view
 * with neither request sent. The child fragments for the redeem and history containers are added
 * later in r0, and tabsAdded makes sure that happens only once.
 */
package app.dice;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.models.RedeemItem;
import app.network.VolleySingleton;
import app.offers.PlanListAdapter;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My wallet (show=wallet): balance and subscription dates (user_profile, filled by
 * SubscriptionResponseListener), then three tabs: Redeem (RedeemCoinsFragment), Packages (the
 * plans of get_add_coins, bought through PlanListAdapter) and History (TransactionsFragment).
 */
public class SubscriptionFragment extends Fragment {

    public View rootView;
    /**
     * coinTotal and the two dates are never assigned in this class, so the getters return 0 or
     * null until other code stores values here.
     */
    public int coinTotal;
    public String subscribeDate, expireDate, isActive, username;
    public TextView totalCoinsText, subscribeDateText, expireDateText, noPackagesText;
    public RecyclerView packagesRecyclerView;
    public RecyclerView.Adapter packagesAdapter;
    /**
     * Cleared and refilled in place by each plans response, then handed to the adapter built in
     * showPackages.
     */
    public ArrayList<RedeemItem> packages = new ArrayList<>();
    public View redeemContainer, packagesLayout, historyContainer;
    /**
     * Set in r0 and never cleared here, so the child fragments are added at most once for this
     * instance.
     */
    public boolean tabsAdded;

    public int getCoinTotal() {
        return coinTotal;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subscription, container, false);
        totalCoinsText = (TextView) rootView.findViewById(R.id.totalCoinsTv);
        subscribeDateText = (TextView) rootView.findViewById(R.id.subscribeDateTv);
        expireDateText = (TextView) rootView.findViewById(R.id.expireDateTv);
        noPackagesText = (TextView) rootView.findViewById(R.id.noPackagesTv);
        redeemContainer = rootView.findViewById(R.id.redeemContainer);
        packagesLayout = rootView.findViewById(R.id.packagesLayout);
        historyContainer = rootView.findViewById(R.id.historyContainer);
        packagesRecyclerView = (RecyclerView) rootView.findViewById(R.id.packagesRecyclerView);
        // The layout manager is set now, but the adapter is attached later, and only once a
        // non-empty plans list arrives.
        packagesRecyclerView.setLayoutManager(new LinearLayoutManager(p()));

        rootView.findViewById(R.id.redeemTab).setOnClickListener(new TabClickListener(redeemContainer));
        rootView.findViewById(R.id.packagesTab).setOnClickListener(new TabClickListener(packagesLayout));
        rootView.findViewById(R.id.historyTab).setOnClickListener(new TabClickListener(historyContainer));
        showTab(redeemContainer);

        // Read before the online check, so username is set even when no request goes out.
        username = new SessionManager(p()).getUserDetails().get("username");

        // Offline, showPackages never runs, so the empty-state text and the list keep their
        // inflated visibility.
        if (!VolleySingleton.isOnline(p())) {
            return rootView;
        }

        // Both parameters travel in the URL query even though the request is a POST. Uri.Builder
        // percent-encodes them, so a username "a b" is sent as "a%20b".
        Uri.Builder profile = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
        profile.appendQueryParameter("access_key", Config.ACCESS_KEY);
        profile.appendQueryParameter("username", username);
        StringRequest profileRequest = new StringRequest(Request.Method.POST, profile.toString(), new SubscriptionResponseListener(this),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, and the balance and date texts keep what the
                        // layout shows.
                        error.printStackTrace();
                    }
                });
        // The first try gets 60000 ms. With one default retry and a backoff multiplier of 1, the
        // retry waits 60000 + 60000 × 1 = 120000 ms.
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Without the cache, each screen load asks the server again instead of reusing an earlier
        // answer.
        profileRequest.setShouldCache(false);
        VolleySingleton.getInstance(p()).requestQueue.add(profileRequest);

        Uri.Builder plans = Uri.parse(ApiUrls.ADD_COINS_URL).buildUpon();
        plans.appendQueryParameter("access_key", Config.ACCESS_KEY);
        // This constructor takes only the URL and listeners, so it sends a GET.
        JsonArrayRequest plansRequest = new JsonArrayRequest(plans.toString(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONArray array = response;
                // Clearing first makes a repeated response replace the list rather than append to
                // it.
                packages.clear();
                for (int i = 0; i < array.length(); i++) {
                    RedeemItem item = new RedeemItem();
                    // Same keys as a redeem option, validity (months) in place of coins.
                    try {
                        JSONObject object = array.getJSONObject(i);
                        item.id = object.getString("id");
                        item.name = object.getString("name");
                        item.type = object.getString("subtitle");
                        item.details = object.getString("message");
                        item.amount = object.getString("amount");
                        item.purchaseNote = object.getString("validity");
                        item.image = object.getString("image");
                        item.info = object.getString("mode");
                        item.unit = object.getString("currency");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The item is added even if a key was missing, with only the fields before
                    // that key filled. For example, a plan lacking "image" has id through
                    // purchaseNote set but no image, info or unit.
                    packages.add(item);
                }
                showPackages();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // The list is not cleared on error. A failure after an earlier success still shows
                // the old plans, while a first failure shows the empty-state text.
                showPackages();
            }
        });
        plansRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        plansRequest.setShouldCache(false);
        VolleySingleton.getInstance(p()).requestQueue.add(plansRequest);
        return rootView;
    }

    public final void showPackages() {
        // An empty list hides the recycler and shows the message, and any earlier adapter stays
        // attached but out of sight.
        boolean empty = packages.isEmpty();
        noPackagesText.setVisibility(empty ? View.VISIBLE : View.GONE);
        packagesRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // The rows' clicks call FragmentsActivity.startPurchase, so the context is p().
            packagesAdapter = new PlanListAdapter(packages, p());
            packagesRecyclerView.setAdapter(packagesAdapter);
        }
    }

    /**
     * Compares by reference, so only the passed container becomes visible. A view that is none of
     * the three hides them all.
     */
    public final void showTab(View tab) {
        redeemContainer.setVisibility(tab == redeemContainer ? View.VISIBLE : View.GONE);
        packagesLayout.setVisibility(tab == packagesLayout ? View.VISIBLE : View.GONE);
        historyContainer.setVisibility(tab == historyContainer ? View.VISIBLE : View.GONE);
    }

    /**
     * The redeem list and the history go into their containers once this view is on screen
     * (the containers must be in the activity's view tree when the transaction runs).
     */
    @Override
    public void r0() {
        F = true;
        if (!tabsAdded) {
            tabsAdded = true;
            FragmentTransaction transaction = p().r().a();
            transaction.a(R.id.redeemContainer, new RedeemCoinsFragment(), "redeem", 1);
            transaction.a(R.id.historyContainer, new TransactionsFragment(), "history", 1);
            transaction.a();
        }
    }

    /**
     * Non-static, so onClick can call the enclosing fragment's showTab with the container fixed at
     * construction.
     */
    public class TabClickListener implements View.OnClickListener {
        public final View tab;

        public TabClickListener(View tab) {
            this.tab = tab;
        }

        @Override
        public void onClick(View v) {
            showTab(tab);
        }
    }
}
