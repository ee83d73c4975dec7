package app.dice;

import java.util.HashMap;
import java.util.Map;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

public class HomeCountRequest extends k_2 {

    /**
     * The owner argument is ignored; method, URL and both listeners go to the superclass.
     */
    public HomeCountRequest(SpinFragment owner, int method, String url , b_2<String> RESPONSELISTENER, a_2 ERRORLISTENER) {

        super(method, url, RESPONSELISTENER, ERRORLISTENER);

    }

    @Override
    public Map<String, String> e() {
        return new HashMap<>();
    }
}
