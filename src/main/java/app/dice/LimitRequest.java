package app.dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Slot machine's daily-limit request: everything travels in the URL, so no parameters. The
 * fragment argument is not stored.
 */
public class LimitRequest extends c.a.c.w.k_2 {

    public LimitRequest(SlotMachineFragment fragment, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        return new HashMap<>();
    }
}
