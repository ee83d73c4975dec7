package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Prints any request error. The SpinFragment argument is not stored.
 */
public class ActivityErrorListener implements Response.ErrorListener {
        public ActivityErrorListener(SpinFragment x) {

        }
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
