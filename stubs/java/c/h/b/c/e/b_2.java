package c.h.b.c.e;

// Stand-in for Play services ConnectionResult (renamed); never given out, nothing fails to connect.
public class b_2 {
}
