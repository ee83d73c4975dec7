package c.h.c;

// Stand-in for FirebaseException (renamed).
public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
