package m;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executor;

// Stand-in for Retrofit's Platform (renamed): Java 8 types (a), callbacks on the main thread.
public class b0 {

    public static final b0 c = new b0();
    public final boolean a = true;

    // defaultCallbackExecutor
    public Executor a() {
        return runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    }

    // defaultCallAdapterFactories: none needed, calls are made by f0
    public Collection<Object> a(Executor callbackExecutor) {
        return Collections.emptyList();
    }
}
