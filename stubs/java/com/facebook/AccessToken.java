package com.facebook;

import c.f.a_2;

// Stand-in for Facebook's AccessToken (real members over the renamed one).
public class AccessToken extends a_2 {

    public AccessToken(String userId) {
        super(userId);
    }

    public static AccessToken getCurrentAccessToken() {
        a_2 token = g();
        return token instanceof AccessToken ? (AccessToken) token : null;
    }
}
