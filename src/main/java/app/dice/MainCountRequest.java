package app.dice;

import java.util.HashMap;
import java.util.Map;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

public class MainCountRequest extends k_2 {

    /**
     * The owner argument is not stored; only method, URL and the two listeners reach the
     * superclass.
     */
    public MainCountRequest(RollDiceFragment owner, int method, String url , b_2<String> RESPONSELISTENER, a_2 ERRORLISTENER) {

        super(method, url, RESPONSELISTENER, ERRORLISTENER);

    }

    @Override
    public Map<String, String> e() {
        return new HashMap<>();
    }
}
