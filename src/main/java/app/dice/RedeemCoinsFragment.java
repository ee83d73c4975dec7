/*
 * Loads redeemable items as a JSON array from ApiUrls.REDEEM_COINS_URL and shows them in a
 * RecyclerView. Three views share the screen: shimmerLayout while a fetch runs, recyclerView when
 * items arrive, and emptyLayout when none arrive or the request fails. Each outcome leaves exactly
 * one of them visible. onCreateView must run first, because it assigns the views and the items
 * list that fetchRedeemItems and its callbacks use. It fetches only when a Wi-Fi or mobile network
 * is connected, while r0 fetches again on every call.
 */
package app.dice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.models.RedeemItem;
import app.offers.RedeemListAdapter;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCoinsFragment extends Fragment {
    public SessionManager session;
    /**
     * Created once in onCreateView and reused by every fetch. Each successful response clears and
     * refills it, and the adapter is built over this same list.
     */
    public ArrayList<RedeemItem> items;

    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Both are replaced on every fetchRedeemItems call, so they hold the most recent request and
     * the queue created for it.
     */
    public JsonArrayRequest productsRequest;
    public RequestQueue requestQueue;
    public View rootView;

    public RedeemCoinsFragment() {
    }

    public final void loadCredentials() {
        session = new SessionManager(p());
        HashMap<String, String> user = session.getUserDetails();
        String  email = user.get("username");
        String password = user.get("password");


    }

    /**
     * Switches to the loading state before the request goes out, and the callbacks below end it.
     * It needs shimmerLayout, recyclerView, emptyLayout and items to be set, so calling it before
     * onCreateView throws NullPointerException.
     */
    public final void fetchRedeemItems() {
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        Uri.Builder builder = Uri.parse(ApiUrls.REDEEM_COINS_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.toString();

        productsRequest =  new JsonArrayRequest(builder.toString(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        JSONArray array = response;

                        // Clearing first makes a refresh replace the list rather than add to it:
                        // with 5 items shown, a reply of 2 leaves 2, not 7.
                        items.clear();

                        for (int i = 0; i < array.length(); i++) {

                            RedeemItem item = new RedeemItem();

                            // Keys map to fields as they stand: subtitle to type, message to
                            // details, coins to redeemNote, mode to info and currency to unit. A
                            // missing key throws at that point and leaves the later fields unset.
                            try {
                                JSONObject object = array.getJSONObject(i);
                                item.id = object.getString("id");
                                item.name=object.getString("name");
                                item.type=object.getString("subtitle");
                                item.details=object.getString("message");
                                item.amount=object.getString("amount");
                                item.redeemNote=object.getString("coins");
                                item.image=object.getString("image");
                                item.status=object.getString("status");
                                item.info=object.getString("mode");
                                item.unit=object.getString("currency");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The item is added even when parsing threw, so a partly filled entry
                            // still counts toward the non-empty branch.
                            items.add(item);
                        }

                        if (!items.isEmpty()) {

                            adapter = new RedeemListAdapter(items, p());
                            adapter.a.b();

                            recyclerView.setAdapter(adapter);

                            shimmerLayout.b();
                            shimmerLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {
                            // An empty array ends in the same visible state as a failed request,
                            // with only emptyLayout showing.
                            shimmerLayout.b();
                            shimmerLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure shows the empty layout and leaves items as it was.
                        // That includes a timeout or a reply that is not a JSON array.
                        error.printStackTrace();
                        shimmerLayout.b();
                        shimmerLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);

                    }
                }
        );

        requestQueue = Volley.newRequestQueue(p());
        // Each attempt may wait up to 60000 ms (60 s) before Volley times it out. The retry count
        // and backoff use the library defaults.
        productsRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With caching off and the queue's cache cleared, every fetch reads from the network and
        // never from an earlier reply.
        productsRequest.setShouldCache(false);

        requestQueue.getCache().clear();

        requestQueue.add(productsRequest);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_redeem_coins, container, false);

        loadCredentials();

        // ----------------------- Layouts ----------------------------------------------------------------------------

        shimmerLayout = rootView.findViewById(R.id.shimmer_container);
        emptyLayout = rootView.findViewById(R.id.noContentLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);



        // Must exist before the fetch below, because its response callback clears and fills this
        // list.
        items = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(p()));

        // check internet
        ConnectivityManager conmanger = (ConnectivityManager)p().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network counts only if its type name is WIFI or MOBILE (case ignored) and it is
        // connected. A device connected only through another type, such as Ethernet, is treated as
        // offline.
        NetworkInfo[] network = conmanger.getAllNetworkInfo();
        Integer is3g = null, isWifi  = null;
        for (NetworkInfo netInfo : network) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    isWifi  = 1;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    is3g = 1;
        }

        // Check internet before making HTTP request
        if ((is3g != null) || (isWifi != null)) {
            fetchRedeemItems();
        } else {

            // With no network, no request is made and the views keep the visibility they had when
            // inflated.
            Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }


    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        f(true);
    }

    @Override
    public void r0() {

        loadCredentials();
        //refresh grid

        fetchRedeemItems();
        F = true;


        ConnectivityManager conmanger = (ConnectivityManager)p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] network = conmanger.getAllNetworkInfo();
        Integer is3g = null;
        Integer isWifi = null;
        for (NetworkInfo netInfo : network) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    isWifi = 1;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    is3g = 1;
        }

        // Start the shimmer when connected
        if ((is3g != null) || (isWifi != null)) {
            shimmerLayout.a();


        }

    }

    @Override
    public void m0() {
        shimmerLayout.b();
        F = true;

    }

}
