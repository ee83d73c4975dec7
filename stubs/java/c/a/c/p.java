package c.a.c;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/** Stands in for Volley's RequestQueue (renamed): the real queue, taking requests by a(..) and add(..) alike. */
public class p extends RequestQueue {
    public final Cache e;

    public p(Cache cache, Network network) {
        super(cache, network);
        e = cache;
    }

    public void a(o<?> request) {
        add(request);
    }
}
