/*
 * A Volley string request for the slot machine screen that sends no form parameters; the fragment
 * argument is unused, and everything else goes to StringRequest unchanged.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SlotRequest extends StringRequest {

    public SlotRequest(SlotMachineFragment slotMachineFragment, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
