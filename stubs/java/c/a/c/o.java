package c.a.c;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

/** Stands in for Volley's Request (renamed): n, j, d() and e() answer the real retry policy, caching, headers and params. */
public abstract class o<T> extends Request<T> {
    public RetryPolicy n;
    public boolean j = true;
    private final q.a_2 errorListener;

    public o(int method, String url, q.a_2 errorListener) {
        super(method, url, null);
        this.errorListener = errorListener;
    }

    public Map<String, String> d() {
        return Collections.emptyMap();
    }

    public Map<String, String> e() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return d();
    }

    @Override
    protected Map<String, String> getParams() {
        return e();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return n != null ? n : super.getRetryPolicy();
    }

    // shouldCache() is final in Volley, so j is handed on when the queue takes the request
    @Override
    public Request<?> setRequestQueue(RequestQueue queue) {
        if (!j) {
            setShouldCache(false);
        }
        return super.setRequestQueue(queue);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.a(error instanceof u ? (u) error : new u(error));
        }
    }
}
