package b.u.d;

/** Stands in for AndroidX DefaultItemAnimator (renamed): rows are not animated here. */
public class g_2 {
}
