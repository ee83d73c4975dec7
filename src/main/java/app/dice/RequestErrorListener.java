package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Slot machine request failures are only printed. No view or state changes.
 */
public class RequestErrorListener implements Response.ErrorListener {
    public RequestErrorListener(SlotMachineFragment slotMachineFragment) {
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
