package c.h.b.c.e.m;

// Stand-in for Play services Result (renamed).
public interface k_2 {
}
