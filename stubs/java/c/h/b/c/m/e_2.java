package c.h.b.c.m;

// Stand-in for Play services OnSuccessListener (renamed).
public interface e_2<T> {
    void a(T result);
}
