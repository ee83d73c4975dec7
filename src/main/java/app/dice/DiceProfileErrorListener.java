/*
 * Volley failures for the profile load are only printed. The fragment argument is not kept and no
 * view changes.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class DiceProfileErrorListener implements Response.ErrorListener {
    public DiceProfileErrorListener(RollDiceFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
