package c.h.c.k;

import c.h.c.e_2;

// Stand-in for PhoneAuthProvider.OnVerificationStateChangedCallbacks (renamed).
public abstract class b0 {

    // onCodeSent
    public void a(String verificationId, a0 token) {
    }

    // onVerificationCompleted
    public abstract void a(z credential);

    // onVerificationFailed
    public abstract void a(e_2 exception);
}
