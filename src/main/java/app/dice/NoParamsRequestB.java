package app.dice;

import java.util.HashMap;
import java.util.Map;

/**
 * Slot machine version of the empty-parameter request. The fragment argument is not stored.
 */
public class NoParamsRequestB extends c.a.c.w.k_2 {

    public NoParamsRequestB(SlotMachineFragment slotMachineFragment, int post, String urlsSlotMachine, c.a.c.q.b_2 stringListener, c.a.c.q.a_2 errorListener) {
        super(post, urlsSlotMachine, stringListener, errorListener);
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
