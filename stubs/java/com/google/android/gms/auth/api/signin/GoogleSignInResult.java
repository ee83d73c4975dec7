package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

import c.h.b.c.c.a.d.c_2;

// Stand-in for GoogleSignInResult (real members over the renamed one).
public class GoogleSignInResult extends c_2 {

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        super(account, status);
    }

    public Status getStatus() {
        return b;
    }

    public GoogleSignInAccount getSignInAccount() {
        return c;
    }
}
