package c.h.b.c.c.a.d.d;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import c.h.b.c.c.a.d.a_2;
import c.h.b.c.c.a.d.c_2;

// Stand-in for the Google Sign-In API (renamed and real members): signs in the account that the system properties
// signin.google.id, signin.google.email and signin.google.name name; with no id set, the sign-in is cancelled (12501).
public class g_2 implements a_2 {

    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    // the account signed in, until signOut
    public static GoogleSignInAccount signedIn;

    // getSignInIntent
    public Intent a(GoogleApiClient client) {
        return new Intent(ACTION);
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return a(client);
    }

    // getSignInResultFromIntent
    public c_2 a(Intent data) {
        return getSignInResultFromIntent(data);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = System.getProperty("signin.google.id", "");
        if (id.isEmpty()) {
            return new GoogleSignInResult(null, new Status(12501));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id,
                System.getProperty("signin.google.email"), System.getProperty("signin.google.name"));
        signedIn = account;
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    // signOut
    public PendingResult<Status> b(GoogleApiClient client) {
        signedIn = null;
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
