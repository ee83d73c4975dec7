/*
 * Hands method, URL and both listeners to StringRequest and ignores the activity argument.
 * getParams returns a new empty map, so Volley attaches no form body.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

import java.util.HashMap;
import java.util.Map;

public class PaymentVerifyRequest extends StringRequest {
    public PaymentVerifyRequest(PaymentVerifictionActivity activity, int method, String url,
                                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
