package app.dice;

/**
 * Prints any request error. The ScratchWinFragment argument is not stored.
 */
public class FragmentErrorListener implements c.a.c.q.a_2 {
        public FragmentErrorListener(ScratchWinFragment x) {

        }
        @Override
        public void a(c.a.c.u error) {
            error.printStackTrace();
        }
    }
