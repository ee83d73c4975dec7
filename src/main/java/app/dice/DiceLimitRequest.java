package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Same shape as DiceProfileRequest: the parameter map is always empty and the fragment argument is
 * dropped.
 */
public class DiceLimitRequest extends StringRequest {

    public DiceLimitRequest(RollDiceFragment rollDiceFragment, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
