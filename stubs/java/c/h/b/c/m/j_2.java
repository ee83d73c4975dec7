package c.h.b.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stand-in for Play services TaskExecutors (renamed): the main-thread executor.
public class j_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
