package app.dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose parameter map is always empty. The fragment argument is accepted but not stored.
 */
public class NoParamsRequest extends c.a.c.w.k_2 {

    public NoParamsRequest(RollDiceFragment rollDiceFragment, int post, String urlsRollDice, c.a.c.q.b_2 stringListener, c.a.c.q.a_2 errorListener) {
        super(post, urlsRollDice, stringListener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
