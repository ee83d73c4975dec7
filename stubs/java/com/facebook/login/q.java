package com.facebook.login;

import c.f.a_2;

// Stand-in for Facebook's LoginManager (renamed): logout clears the current token.
public class q {

    private static final q INSTANCE = new q();

    // getInstance
    public static q b() {
        return INSTANCE;
    }

    // logOut
    public void a() {
        a_2.a(null);
    }
}
