/*
 * Volley string request that takes its method, URL and both callbacks from the caller and attaches
 * no form fields.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class CheckinRequest extends StringRequest {

    public CheckinRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Builds a new empty map on each call, so even a POST sends no key/value pairs.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
