/*
 * Judges a checkout reply only by whether its text contains "Successful", case-sensitively.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;

public class CheckoutResponseListener implements Response.Listener<String> {

    public final FragmentsActivity activity;

    public CheckoutResponseListener(FragmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (response.contains("Successful")) {
            try {
                // Both ids are the current time in milliseconds, read twice, so they can differ by
                // one. If recordPurchase throws, the success toast is skipped.
                FragmentsActivity.recordPurchase(activity, String.valueOf(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
                Toast.makeText(activity, "Transaction successful", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Transaction failed", Toast.LENGTH_LONG).show();
            Log.d("mylog", "Final Response: " + response);
        }
    }
}
