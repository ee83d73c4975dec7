package app.listeners;

import com.fentevan.canyoufastercash.activity.MainActivity;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

import java.util.HashMap;
import java.util.Map;

public class MainConfigRequest extends k_2 {

    public MainConfigRequest(MainActivity mainActivity, int method, String url,
                             b_2 listener, a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        return new HashMap<>();
    }

}
