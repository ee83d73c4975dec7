package c.h.b.c.c.a.d;

// Stand-in for GoogleSignInApi (renamed).
public interface a_2 {
}
