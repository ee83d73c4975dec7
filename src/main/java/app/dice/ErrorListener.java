package app.dice;

/**
 * Roll dice request failures are only printed. The fragment argument is not kept and no view
 * changes.
 */
public class ErrorListener implements c.a.c.q.a_2 {
    public ErrorListener(RollDiceFragment rollDiceFragment) {
    }


    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();

    }
}
