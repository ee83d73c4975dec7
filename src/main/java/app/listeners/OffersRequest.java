package app.listeners;

import com.fentevan.canyoufastercash.activity.OffersActivity;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

import java.util.HashMap;
import java.util.Map;

public class OffersRequest extends k_2 {
    public final OffersActivity offersActivity;

    public OffersRequest(OffersActivity offersActivity, int method, String url,
                         b_2 listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.offersActivity = offersActivity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<>();
        params.put("username", this.offersActivity.username);
        return params;
    }
}
