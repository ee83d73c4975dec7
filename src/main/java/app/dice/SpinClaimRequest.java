/*
 * Volley string request for the spin claim. getParams returns a new empty map, so no form
 * parameters are sent, and the SpinFragment argument is not stored.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SpinClaimRequest extends StringRequest {

    public SpinClaimRequest(SpinFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
