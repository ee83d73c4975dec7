package c.h.c.o;

// Stand-in for Firebase PendingDynamicLinkData (renamed).
public class c_2 {

    public final c.h.c.o.e.a_2 a;

    public c_2(c.h.c.o.e.a_2 data) {
        this.a = data;
    }
}
