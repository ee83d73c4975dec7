/*
 * Volley error listener that ignores its ScratchWinFragment argument and only prints the stack
 * trace.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ScratchErrorListener implements Response.ErrorListener {

    public ScratchErrorListener(ScratchWinFragment owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
