package c.h.b.c.m;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

// Stand-in for a Task completion listener (renamed): runs its listener on its executor once the task is done.
public class u<T> {

    private final Executor executor;
    private final Consumer<h_2<T>> call;

    // On failure, hands the task's exception to the listener.
    public u(Executor executor, final d_2 listener) {
        this.executor = executor;
        this.call = task -> {
            if (!task.d()) {
                listener.a(task.a());
            }
        };
    }

    private u(Consumer<h_2<T>> call, Executor executor) {
        this.executor = executor;
        this.call = call;
    }

    static <T> u<T> of(Executor executor, Consumer<h_2<T>> call) {
        return new u<>(call, executor);
    }

    void a(final h_2<T> task) {
        executor.execute(() -> call.accept(task));
    }
}
