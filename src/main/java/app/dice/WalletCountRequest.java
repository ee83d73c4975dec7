package app.dice;

import java.util.HashMap;
import java.util.Map;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

public class WalletCountRequest extends k_2 {

    /**
     * The owner argument is unused; only method, URL and listeners are passed on.
     */
    public WalletCountRequest(ScratchWinFragment owner, int method, String url , b_2<String> RESPONSELISTENER, a_2 ERRORLISTENER) {

        super(method, url, RESPONSELISTENER, ERRORLISTENER);

    }

    @Override
    public Map<String, String> e() {
        return new HashMap<>();
    }
}
