package app.dice;

import c.a.c.q.a_2;
import c.a.c.u;

/**
 * Logs only: the owner is ignored and the user sees nothing when a request fails.
 */
public class ErrorLogListener implements a_2 {

    public ErrorLogListener(ScratchWinFragment owner) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }

}
