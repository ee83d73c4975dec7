/*
 * Shows the signed-in user's transactions. It reads the username from the session, sets up the
 * list, then requests that user's transactions if wifi or mobile data is connected. While loading,
 * the shimmer placeholders are visible and both the list and the empty-state layout are hidden;
 * the error listener later switches to the empty state. m0 and r0 both set F, m0 calls b on the
 * shimmer container every time, and r0 calls a on it only when connected.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.model.Transaction;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionsFragment extends Fragment {

    public ArrayList<Transaction> transactions;
    public RecyclerView transactionsRecyclerView;
    public RequestQueue requestQueue;
    public RecyclerView.Adapter adapter;
    public JsonArrayRequest request;
    public String username;
    public SessionManager session;
    public ShimmerFrameLayout shimmerContainer;
    public View rootView;
    public LinearLayout noTransactionsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transaction, container, false);

        session = new SessionManager(p());
        HashMap<String, String> userDetails = session.getUserDetails();
        // The username is read once per view creation and sent as a query parameter below.
        username = userDetails.get("username");

        // Lookup the shimmer component
        shimmerContainer = rootView.findViewById(R.id.shimmer_container);
        // Only the connected branch hides this layout; offline, it keeps the visibility the layout
        // file gives it.
        noTransactionsLayout = rootView.findViewById(R.id.noTxnLayout);

        transactionsRecyclerView = rootView.findViewById(R.id.txnListRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(p());
        transactionsRecyclerView.setLayoutManager(linearLayoutManager);
        // DefaultItemAnimator animates items as they are added to or removed from the list.
        transactionsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        transactions = new ArrayList<Transaction>();

        ConnectivityManager connectivityManager = (ConnectivityManager)p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        // The same connectivity test as the top-users screen: only networks typed WIFI or MOBILE
        // that report connected count.
        Integer connected_wifi = null;
        Integer connected_mobile = null;
        Boolean is_connected = false;
        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfos[i].isConnected())
                    connected_wifi = 1;
            if (networkInfos[i].getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfos[i].isConnected())
                    connected_mobile = 1;
        }
        if (connected_wifi != null || connected_mobile != null) {
            is_connected = true;
        }

        if (is_connected) {
            // Show placeholders while loading
            shimmerContainer.setVisibility(View.VISIBLE);
            // Both are hidden, so only the placeholders show until a listener changes them.
            transactionsRecyclerView.setVisibility(View.GONE);
            noTransactionsLayout.setVisibility(View.GONE);

            Uri uri = Uri.parse(ApiUrls.TRANSACTIONS_URL);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            // The builder URL-encodes both values, so a username with spaces or symbols arrives
            // intact.
            builder.appendQueryParameter("username", username);
            String fullUrl = (builder.toString());
            request = new JsonArrayRequest(fullUrl, new TransactionResponseListener(this), new TransactionErrorListener(this));
            // A fresh queue is created for each view. With the cache cleared and caching disabled,
            // every revisit fetches again.
            requestQueue = Volley.newRequestQueue(p());
            // Each attempt gets a 60000 ms timeout, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            requestQueue.getCache().clear();
            requestQueue.add(request);
        }else {
            // Offline, no request is made, and the shimmer, list and empty-state views all keep
            // their layout-defined visibility.
            Toast.makeText(p(),"No internet connection",Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    @Override
    public void m0() {
        // shimmerContainer is assigned only in onCreateView, so this must run after that call or
        // it throws NullPointerException.
        shimmerContainer.b();
        F = true;
    }

    @Override
    public void r0() {
        // F is set before the connectivity check, so it is set even when offline.
        F = true;

        ConnectivityManager connectivityManager = (ConnectivityManager)p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        Integer connected_wifi = null;
        Integer connected_mobile = null;
        Boolean is_connected = false;
        for (int i = 0; i < networkInfos.length; i++) {
            if (networkInfos[i].getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfos[i].isConnected())
                    connected_wifi = 1;
            if (networkInfos[i].getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfos[i].isConnected())
                    connected_mobile = 1;
        }
        if (connected_wifi != null || connected_mobile != null) {
            is_connected = true;
        }

        // When offline, nothing beyond setting F happens here; shimmerContainer must already be
        // assigned by onCreateView.
        if (is_connected) {
            shimmerContainer.a();
        }
    }
}
