package c.h.b.c.m;

import java.util.Objects;
import java.util.concurrent.Executor;

// Stand-in for a Play services executor check (renamed).
public class f0 {
    public static Executor a(Executor executor) {
        return Objects.requireNonNull(executor, "Executor must not be null");
    }
}
