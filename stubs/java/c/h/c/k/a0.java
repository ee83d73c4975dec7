package c.h.c.k;

// Stand-in for PhoneAuthProvider.ForceResendingToken (renamed).
public class a0 {
}
