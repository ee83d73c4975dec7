/*
 * Issues a Volley string request with the caller's method, URL and listeners; getParams returns a
 * fresh map on each call, so a POST body carries no form fields.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

// String request with empty parameters
    public class ScratchLimitRequest extends StringRequest {
        public ScratchLimitRequest(ScratchWinFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, String> getParams() {
            return new HashMap<>();
        }
    }
