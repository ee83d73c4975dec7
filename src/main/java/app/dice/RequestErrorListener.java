package app.dice;

/**
 * Slot machine request failures are only printed. No view or state changes.
 */
public class RequestErrorListener implements c.a.c.q.a_2 {
    public RequestErrorListener(SlotMachineFragment slotMachineFragment) {
    }


    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();

    }
}
