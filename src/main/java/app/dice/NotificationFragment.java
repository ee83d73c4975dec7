/*
 * Fetches the user's notifications once each time the view is created and shows either the list or
 * the empty-state text. The request carries access_key and the session username as query
 * parameters. The success callback refills the shared notifications list, and both callbacks end
 * in showList, which switches visibility. When offline, no request is sent and only the progress
 * bar is hidden.
 */
package app.dice;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.models.NotificationItem;
import app.network.VolleySingleton;
import app.offers.NotificationAdapter;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notifications (show=notification, from the toolbar bell): the list get_notification answers as
 * a bare array; a tap opens NotificationDetailsActivity.
 */
public class NotificationFragment extends Fragment {

    public View rootView;
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public TextView emptyText;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.notificationRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(p()));
        emptyText = (TextView) rootView.findViewById(R.id.noNotificationTv);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // Offline, the empty text and the list keep the visibility set in the layout, and no
        // request is queued.
        if (!VolleySingleton.isOnline(p())) {
            progressBar.setVisibility(View.GONE);
            return rootView;
        }

        Uri.Builder builder = Uri.parse(ApiUrls.NOTIFICATION_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.appendQueryParameter("username", new SessionManager(p()).getUserDetails().get("username"));
        // This constructor takes only a URL and sends a GET. The reply must be a bare JSON array,
        // not an object.
        JsonArrayRequest request = new JsonArrayRequest(builder.toString(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONArray array = response;
                // Clearing first matters because the list is a field that outlives the view.
                // Without it, a recreated view would append a second copy of the entries.
                notifications.clear();
                for (int i = 0; i < array.length(); i++) {
                    NotificationItem item = new NotificationItem();
                    // A missing key throws midway through an item. The item is still added, with
                    // the fields read before the failure set and the rest left as NotificationItem
                    // starts them. For example, an entry without "image" keeps id, title and
                    // message but not image, url or created.
                    try {
                        JSONObject object = array.getJSONObject(i);
                        item.id = object.getString("id");
                        item.title = object.getString("title");
                        item.message = object.getString("message");
                        item.image = object.getString("image");
                        item.url = object.getString("url");
                        item.created = object.getString("created");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    notifications.add(item);
                }
                showList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // After a failure the list shows whatever it held before. On a first load it is
                // empty, so the empty text appears.
                showList();
            }
        });
        // Each attempt gets 60 seconds, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so each view creation fetches fresh data.
        request.setShouldCache(false);
        VolleySingleton.getInstance(p()).requestQueue.add(request);
        return rootView;
    }

    /**
     * Called from both callbacks. A new adapter is built over the same list each time, and the
     * list view stays hidden when the list is empty.
     */
    public final void showList() {
        progressBar.setVisibility(View.GONE);
        boolean empty = notifications.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            adapter = new NotificationAdapter(notifications, p());
            recyclerView.setAdapter(adapter);
        }
    }
}
