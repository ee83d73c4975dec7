package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Prints any request error. The ScratchWinFragment argument is not stored.
 */
public class FragmentErrorListener implements Response.ErrorListener {
        public FragmentErrorListener(ScratchWinFragment x) {

        }
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
        }
    }
