package c.h.c;

// Stand-in for FirebaseTooManyRequestsException (renamed); never raised here.
public class i_2 extends e_2 {
    public i_2(String message) {
        super(message);
    }
}
