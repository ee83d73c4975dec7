package c.h.b.c.h.a;

import c.h.b.c.m.d0;
import c.h.b.c.m.h_2;

// Stand-in for Tasks.forResult (renamed): a task done with the result given.
public class zh {
    public static <T> h_2<T> d(T result) {
        return d0.done(result, null);
    }
}
