package c.h.c.k;

// Stand-in for Firebase AuthResult (renamed).
public interface d_2 {
}
