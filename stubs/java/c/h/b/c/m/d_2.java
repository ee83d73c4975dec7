package c.h.b.c.m;

// Stand-in for Play services OnFailureListener (renamed).
public interface d_2 {
    void a(Exception e);
}
