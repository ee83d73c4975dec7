package com.facebook.login;

import com.facebook.AccessToken;

// Stand-in for Facebook's LoginResult (real members over the renamed one).
public class LoginResult extends t {

    public LoginResult(AccessToken token) {
        super(token);
    }

    public AccessToken getAccessToken() {
        return (AccessToken) a();
    }
}
