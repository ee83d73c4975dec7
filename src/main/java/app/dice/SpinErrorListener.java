/*
 * When a Volley request from the spin screen fails, it only prints the stack trace and changes
 * nothing on screen.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SpinErrorListener implements Response.ErrorListener {
        public SpinErrorListener(SpinFragment fragment) {

        }
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
