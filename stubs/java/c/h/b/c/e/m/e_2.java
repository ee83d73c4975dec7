package c.h.b.c.e.m;

import java.util.concurrent.Callable;

import c.h.b.c.m.d0;
import c.h.b.c.m.h_2;

// Stand-in for Play services GoogleApi (renamed): runs an API call here and now, as a done task.
public class e_2<O> {

    public <T> h_2<T> a(int method, Callable<T> call) {
        try {
            return d0.done(call.call(), null);
        } catch (Exception e) {
            return d0.done(null, e);
        }
    }
}
