package c.h.b.c.c.a;

import c.h.b.c.c.a.d.d.g_2;

// Stand-in for Play services Auth (renamed): e is the sign-in API token, f the sign-in API.
public class a_2 {
    public static final Object e = "Auth.GOOGLE_SIGN_IN_API";
    public static final c.h.b.c.c.a.d.a_2 f = new g_2();
}
