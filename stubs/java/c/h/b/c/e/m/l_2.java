package c.h.b.c.e.m;

// Stand-in for Play services ResultCallback (renamed).
public interface l_2 {
    void a(k_2 result);
}
