package c.h.c.o;

// Stand-in for Firebase ShortDynamicLink (renamed).
public interface d_2 {
}
