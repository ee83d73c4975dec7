package m;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import m.m0.POST;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

// Stand-in for Retrofit (renamed): what the hand-built client set; f0 makes its calls through the OkHttp client.
public class g0 {

    final OkHttpClient client;
    public final HttpUrl b;
    public final List<?> c;
    public final Executor e;
    public final boolean f;

    public g0(OkHttpClient client, HttpUrl baseUrl, List<?> converterFactories, List<?> callAdapterFactories, Executor callbackExecutor,
              boolean validateEagerly) {
        this.client = client;
        this.b = baseUrl;
        this.c = converterFactories;
        this.e = callbackExecutor;
        this.f = validateEagerly;
    }

    // loadServiceMethod: checks that the method says how it is called
    public void a(Method method) {
        if (method.getAnnotation(POST.class) == null) {
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @POST): " + method);
        }
    }
}
