package app.dice;

import java.util.HashMap;
import java.util.Map;

// String request with empty parameters
    public class ActivityEmptyParamsRequest extends c.a.c.w.k_2 {
        /**
         * The ScratchWinFragment argument is ignored. Only method, url and both listeners reach
         * the base request.
         */
        public ActivityEmptyParamsRequest(ScratchWinFragment x, int method, String url, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, String> e() {
            return new HashMap<>();
        }
    }
