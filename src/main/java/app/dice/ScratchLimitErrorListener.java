/*
 * Handles a failed scratch limit request by printing the error's stack trace, with no change to
 * fragment state or views.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ScratchLimitErrorListener implements Response.ErrorListener {
        public ScratchLimitErrorListener(ScratchWinFragment fragment) {

        }
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
