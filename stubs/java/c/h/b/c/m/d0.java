package c.h.b.c.m;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Task implementation (renamed): done at creation with the result or exception given;
// f() runs the queued listeners.
public class d0<T> extends h_2<T> {

    public final Queue b = new Queue();
    private final T result;
    private final Exception error;

    private d0(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> d0<T> done(T result, Exception error) {
        return new d0<>(result, error);
    }

    @Override
    public boolean d() {
        return error == null;
    }

    @Override
    public T b() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    @Override
    public Exception a() {
        return error;
    }

    @Override
    public h_2<T> a(Activity activity, final c_2<T> listener) {
        b.a(u.of(j_2.a, listener::a));
        f();
        return this;
    }

    @Override
    public h_2<T> a(Activity activity, final e_2<? super T> listener) {
        b.a(u.<T>of(j_2.a, task -> {
            if (task.d()) {
                listener.a(task.b());
            }
        }));
        f();
        return this;
    }

    // Runs and clears the queued listeners.
    public void f() {
        List<u<T>> run;
        synchronized (b) {
            run = new ArrayList<>(b.pending);
            b.pending.clear();
        }
        for (u<T> listener : run) {
            listener.a(this);
        }
    }

    // The listener queue.
    public class Queue {
        final List<u<T>> pending = new ArrayList<>();

        public synchronized void a(u<T> listener) {
            pending.add(listener);
        }
    }

    // Lifecycle-bound listener list: listeners here are not tied to the activity's lifecycle.
    public static class a_2 {
        public static a_2 b(Activity activity) {
            return new a_2();
        }

        public void a(u<?> listener) {
        }
    }
}
