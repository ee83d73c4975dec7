package c.h.c.k;

// Stand-in for PhoneAuthCredential (renamed): a is the verification id, b the code typed.
public class z {

    public final String a;
    public final String b;

    public z(String verificationId, String smsCode) {
        this.a = verificationId;
        this.b = smsCode;
    }
}
