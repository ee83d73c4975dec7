/*
 * Only logs a failed checkout request under the "mylog" tag. The activity argument is dropped, and
 * the user sees no message.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;

public class CheckoutErrorListener implements Response.ErrorListener {

    public CheckoutErrorListener(FragmentsActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("mylog", "Volley error : " + error.toString());
    }
}
