package app.dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for ProfileFragment carrying an empty parameter map. The fragment argument is not
 * stored.
 */
public class FragmentEmptyParamsRequest extends c.a.c.w.k_2 {

        public FragmentEmptyParamsRequest(ProfileFragment x, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
            super(method, url, listener, errorListener);

        }

        @Override
        public Map<String, String> e() {
            return new HashMap<>();
        }

    }
