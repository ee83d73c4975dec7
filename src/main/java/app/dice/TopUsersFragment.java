/*
 * Builds the top-users screen: inflates the layout, adds and loads a banner ad, and sets up the
 * list. It then fetches the ranking once if wifi or mobile data is connected, and otherwise shows
 * a toast. The reply and any error go to the top-users listeners, which receive this fragment; the
 * adapter field is not set in this method.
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
import app.model.PlayerItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;

public class TopUsersFragment extends Fragment {

    public View rootView;
    public ArrayList<PlayerItem> players;
    public RecyclerView recyclerView;
    public RequestQueue requestQueue;
    public RecyclerView.Adapter adapter;
    public JsonArrayRequest request;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top_users, container, false);

        adView = new AdView(p(), Config.FB_BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);

        // The layout must contain adViewFB as a LinearLayout; otherwise the cast or addView
        // throws.
        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.adViewFB);
        adContainer.addView(adView);

        adView.loadAd();

        players = new ArrayList<PlayerItem>();

        recyclerView = rootView.findViewById(R.id.topPlayersListRecyclerView);
        // Fixed size lets RecyclerView skip remeasuring itself when item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(p()));

        ConnectivityManager connectivityManager = (ConnectivityManager)p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

        // Only networks whose type name is WIFI or MOBILE (in any case) and that report connected
        // count, so a device on another network type alone gets the toast.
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
            Uri uri = Uri.parse(ApiUrls.TOP_USERS_URL);
            Uri.Builder builder = uri.buildUpon();
            // The builder URL-encodes the value and appends it after any query already in
            // TOP_USERS_URL.
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            String fullUrl = (builder.toString());
            request = new JsonArrayRequest(fullUrl, new TopUsersResponseListener(this), new TopUsersErrorListener(this));
            // A new request queue is created on every call to onCreateView.
            requestQueue = Volley.newRequestQueue(p());
            // Each attempt gets a 60-second timeout, with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is off for this request and the queue's cache is cleared, so every visit
            // fetches fresh data.
            request.setShouldCache(false);
            requestQueue.getCache().clear();
            requestQueue.add(request);
        }else {
            Toast.makeText(p(),"No internet connection",Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }
}
