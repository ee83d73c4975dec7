package c.h.c.o;

import c.h.c.o.e.f_2;

// Stand-in for FirebaseDynamicLinks (renamed).
public abstract class b_2 {

    private static final b_2 INSTANCE = new f_2();

    // getInstance
    public static b_2 b() {
        return INSTANCE;
    }

    // createDynamicLink
    public abstract a_2.b_2 a();
}
