/*
 * Volley error callback for slot machine requests; it only prints the stack trace and ignores the
 * fragment argument.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SlotErrorListener implements Response.ErrorListener {
    public SlotErrorListener(SlotMachineFragment slotMachineFragment) {
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
