package app.dice;

/**
 * Top users request failures are only printed; the list stays empty.
 */
public class TopUsersErrorListener implements c.a.c.q.a_2 {

    public TopUsersErrorListener(TopUsersFragment fragment) {
    }

    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();
    }
}
