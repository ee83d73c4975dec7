package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Slot machine version of the empty-parameter request. The fragment argument is not stored.
 */
public class NoParamsRequestB extends StringRequest {

    public NoParamsRequestB(SlotMachineFragment slotMachineFragment, int post, String urlsSlotMachine, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
        super(post, urlsSlotMachine, stringListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
