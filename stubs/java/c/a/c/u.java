package c.a.c;

import com.android.volley.VolleyError;

/** Stands in for Volley's VolleyError (renamed): wraps the real error that Volley reported. */
public class u extends VolleyError {

    public u(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
