/*
 * When the offers request fails, hides the activity's progress bar and shows the Volley error
 * message in a short toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.OffersActivity;

public class OffersErrorListener implements Response.ErrorListener {

    public final OffersActivity activity;

    public OffersErrorListener(OffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden first so the loading indicator does not stay on screen after the failure.
        activity.progressBar.setVisibility(View.GONE);
        Toast toastz = Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT);

        toastz.show();
    }
}
