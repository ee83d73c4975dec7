package app.dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Same shape as NoParamsRequest: the parameter map is always empty and the fragment argument is
 * dropped.
 */
public class NoParamsRequestAlt extends c.a.c.w.k_2 {

    public NoParamsRequestAlt(RollDiceFragment rollDiceFragment, int post, String urlsRollDice, c.a.c.q.b_2 stringListener, c.a.c.q.a_2 errorListener) {
        super(post, urlsRollDice, stringListener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
