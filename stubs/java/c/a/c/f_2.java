package c.a.c;

import com.android.volley.DefaultRetryPolicy;

/** Stands in for Volley's DefaultRetryPolicy (renamed). */
public class f_2 extends DefaultRetryPolicy {

    public f_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
