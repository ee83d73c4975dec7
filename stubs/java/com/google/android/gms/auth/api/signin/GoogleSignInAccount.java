package com.google.android.gms.auth.api.signin;

// Stand-in for GoogleSignInAccount: c_4 is the id, e the email, f the display name.
public class GoogleSignInAccount {

    public final String c_4;
    public final String e;
    public final String f;

    public GoogleSignInAccount(String id, String email, String name) {
        this.c_4 = id;
        this.e = email;
        this.f = name;
    }

    public String getId() {
        return c_4;
    }

    public String getEmail() {
        return e;
    }

    public String getDisplayName() {
        return f;
    }
}
