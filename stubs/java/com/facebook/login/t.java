package com.facebook.login;

import c.f.a_2;

// Stand-in for Facebook's LoginResult (renamed).
public class t {

    private final a_2 token;

    public t(a_2 token) {
        this.token = token;
    }

    // getAccessToken
    public a_2 a() {
        return token;
    }
}
