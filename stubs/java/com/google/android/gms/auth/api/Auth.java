package com.google.android.gms.auth.api;

import c.h.b.c.c.a.a_2;
import c.h.b.c.c.a.d.d.g_2;

// Stand-in for Play services Auth: the sign-in API token and the sign-in API.
public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = a_2.e;
    public static final g_2 GoogleSignInApi = (g_2) a_2.f;
}
