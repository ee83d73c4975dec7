package app.dice;

public class ErrorLogger implements c.a.c.q.a_2 {
    public ErrorLogger(RollDiceFragment fragment) {
    }

    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();
    }
}
