/*
 * Handles a failed payment request only by printing the Volley error's stack trace; the activity
 * passed in is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

public class PaymentErrorListener implements Response.ErrorListener {
    public PaymentErrorListener(PaymentVerifictionActivity activity){

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
