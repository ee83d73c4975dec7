/*
 * A Volley string request for the dice screen that sends no form parameters; the fragment argument
 * is not kept, and the method, URL and listeners pass straight to StringRequest.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class DiceProfileRequest extends StringRequest {

    public DiceProfileRequest(RollDiceFragment rollDiceFragment, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
