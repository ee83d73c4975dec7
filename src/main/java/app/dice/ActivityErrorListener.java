package app.dice;

/**
 * Prints any request error. The SpinFragment argument is not stored.
 */
public class ActivityErrorListener implements c.a.c.q.a_2 {
        public ActivityErrorListener(SpinFragment x) {

        }
        @Override
        public void a(c.a.c.u error) {
            error.printStackTrace();
        }
    }
