package com.google.android.gms.auth.api.signin;

// Stand-in for GoogleSignInAccount: c_4 is the display name, e the email, f the full name.
public class GoogleSignInAccount {

    private final String id;
    public final String c_4;
    public final String e;
    public final String f;

    public GoogleSignInAccount(String id, String email, String name) {
        this.id = id;
        this.c_4 = name;
        this.e = email;
        this.f = name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return e;
    }

    public String getDisplayName() {
        return c_4;
    }
}
