package c.h.b.c.m;

// Stand-in for Play services OnCompleteListener (renamed).
public interface c_2<T> {
    void a(h_2<T> task);
}
