/*
 * Volley StringRequest whose RollDiceFragment owner argument is ignored; method, URL and listeners
 * pass straight to the superclass.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class DiceClaimRequest extends StringRequest {

    public DiceClaimRequest(RollDiceFragment owner, int method, String url , Response.Listener<String> listener, Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);

    }

    /**
     * Returns a new empty map on each call, so no form parameters are sent.
     */
    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
