package c.h.c.o.e;

import c.h.b.c.e.m.e_2;
import c.h.c.o.b_2;

// Stand-in for FirebaseDynamicLinksImpl (renamed): a is its API, b the analytics connector (none).
public class f_2 extends b_2 {

    public final e_2<Object> a = new e_2<>();
    public final c.h.c.j.a.a_2 b = null;

    @Override
    public c.h.c.o.a_2.b_2 a() {
        return new c.h.c.o.a_2.b_2();
    }
}
