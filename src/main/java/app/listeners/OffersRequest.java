/*
 * Offers StringRequest that keeps its OffersActivity so that getParams can send that activity's
 * username as the only form parameter.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.activity.OffersActivity;

import java.util.HashMap;
import java.util.Map;

public class OffersRequest extends StringRequest {
    public final OffersActivity offersActivity;

    public OffersRequest(OffersActivity offersActivity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.offersActivity = offersActivity;
    }

    @Override
    public Map<String, String> getParams() {
        // The username is read when Volley asks for the parameters, not when the request is built,
        // so later changes to the field are still sent.
        Map<String, String> params = new HashMap<>();
        params.put("username", this.offersActivity.username);
        return params;
    }
}
