/*
 * Handles a failed spin claim request: it prints the error and re-enables owner.spinButton so
 * another spin can be tried.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SpinClaimErrorListener implements Response.ErrorListener {
    public final SpinFragment owner;
    public SpinClaimErrorListener(SpinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Without this line, a network failure would leave the button disabled.
        owner.spinButton.setEnabled(true);
    }
}
