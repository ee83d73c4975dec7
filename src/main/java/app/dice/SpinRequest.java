package app.dice;

import java.util.HashMap;
import java.util.Map;

public class SpinRequest extends c.a.c.w.k_2 {

    public SpinRequest(SpinFragment fragment, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        return params;
    }
}
