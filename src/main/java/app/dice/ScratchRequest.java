/*
 * Volley StringRequest that ignores its ScratchWinFragment owner and forwards method, URL and
 * listeners to the superclass unchanged.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ScratchRequest extends StringRequest {

    public ScratchRequest(ScratchWinFragment owner, int method, String url , Response.Listener<String> listener, Response.ErrorListener errorListener) {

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
