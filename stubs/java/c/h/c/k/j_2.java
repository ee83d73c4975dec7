package c.h.c.k;

import c.h.c.e_2;

// Stand-in for FirebaseAuthInvalidCredentialsException (renamed).
public class j_2 extends e_2 {
    public j_2(String message) {
        super(message);
    }
}
