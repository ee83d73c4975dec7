/*
 * Volley string request for the caller's method and URL that passes the reply to listener and
 * failures to errorListener; getParams returns an empty map, so no form fields are sent.
 */
package app.dice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ProfileUpdateRequest extends StringRequest {

        public ProfileUpdateRequest(ProfileFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);

        }

        @Override
        public Map<String, String> getParams() {
            return new HashMap<>();
        }

    }
