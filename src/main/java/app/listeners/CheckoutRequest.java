/*
 * Sends the activity's requestParams as a form body, read when Volley asks for the params rather
 * than when the request is built.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import java.util.HashMap;
import java.util.Map;

public class CheckoutRequest extends StringRequest {

    public final FragmentsActivity activity;

    public CheckoutRequest(FragmentsActivity activity, int method, String Url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, Url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // Matches the form encoding Volley uses when it writes the params map as the body.
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    public Map<String, String> getParams() {
        // When getParams gives null or an empty map, Volley sends no body.
        if (activity.requestParams == null)
            return null;
        Map<String, String> params = new HashMap<>();
        // Each pair is copied into a new map and logged, values included.
        for (String key : activity.requestParams.keySet()) {
            params.put(key, activity.requestParams.get(key));
            Log.d("mylog", "Key : " + key + " Value : " + activity.requestParams.get(key));
        }
        return params;
    }
}
