/*
 * Volley error callback for dice requests; it only prints the stack trace and ignores the fragment
 * argument.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DiceErrorListener implements Response.ErrorListener {
    public DiceErrorListener(RollDiceFragment rollDiceFragment) {
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

    }
}
