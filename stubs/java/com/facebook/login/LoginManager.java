package com.facebook.login;

import c.f.a_2;

// Stand-in for Facebook's LoginManager: logout clears the current token.
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        a_2.a(null);
    }
}
