/*
 * Volley StringRequest that ignores its SpinFragment owner and forwards method, URL and listeners
 * to the superclass unchanged.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SpinLimitRequest extends StringRequest {

    public SpinLimitRequest(SpinFragment owner, int method, String url , Response.Listener<String> listener, Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);

    }

    /**
     * Returns a new empty map each time, so no form parameters are sent.
     */
    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
