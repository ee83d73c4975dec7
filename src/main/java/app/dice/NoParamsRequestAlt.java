package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Same shape as NoParamsRequest: the parameter map is always empty and the fragment argument is
 * dropped.
 */
public class NoParamsRequestAlt extends StringRequest {

    public NoParamsRequestAlt(RollDiceFragment rollDiceFragment, int post, String urlsRollDice, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(post, urlsRollDice, stringListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
