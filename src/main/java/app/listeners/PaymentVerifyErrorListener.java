/*
 * When the verification request fails, prints the error and re-enables the activity's submit
 * button so the user can send it again.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

public class PaymentVerifyErrorListener implements Response.ErrorListener {
    public final PaymentVerifictionActivity activity;

    public PaymentVerifyErrorListener(PaymentVerifictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.submitButton.setEnabled(true);
    }

}
