package app.dice;

public class ErrorCallback implements c.a.c.q.a_2 {
    public final SpinFragment owner;
    public ErrorCallback(SpinFragment object) {
        owner = object;
    }

    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();
        owner.spinButton.setEnabled(true);
    }
}
