package c.h.b.c.c.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// Stand-in for GoogleSignInResult (renamed): b is the status, c the account (null unless signed in).
public class c_2 {

    public final Status b;
    public final GoogleSignInAccount c;

    public c_2(GoogleSignInAccount account, Status status) {
        this.b = status;
        this.c = account;
    }
}
