/*
 * Error handler for the welcome-dialog request. It only prints the Volley error's stack trace, so
 * a failure changes no screen state and shows no dialog.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class WelcomeDialogErrorListener implements Response.ErrorListener {

    public WelcomeDialogErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
