package app.listeners;

import com.fentevan.canyoufastercash.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A request that sends no parameters. The activity argument is accepted but not stored.
 */
public class EmptyParamsRequest extends c.a.c.w.k_2 {

    public EmptyParamsRequest(MainActivity activity, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        // A new empty map is returned on each call.
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
