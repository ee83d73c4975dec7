package m;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import m.m0.Field;
import m.m0.POST;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for the handler behind Retrofit.create (renamed): a call of the API interface becomes a form POST
// (@POST path against the base URL, @Field arguments) made by the OkHttp client; the answer goes to the callback executor.
public class f0 implements InvocationHandler {

    private final g0 retrofit;

    public f0(g0 retrofit, Class<?> service) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        retrofit.a(method);
        FormBody.Builder form = new FormBody.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                // Only @Field arguments reach the request; other parameter annotations such as
                // @Query or @Header are dropped, unlike Retrofit.
                if (annotation instanceof Field && args[i] != null) {
                    form.add(((Field) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        // Only @POST methods work; without it getAnnotation gives null and the call throws, unlike
        // Retrofit's other HTTP verbs.
        Request request = new Request.Builder()
                .url(retrofit.b.resolve(method.getAnnotation(POST.class).value()))
                .post(form.build())
                .build();
        Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new Call<>(request, bodyType);
    }

    private final class Call<T> implements d_2<T> {
        private final Request request;
        private final Type bodyType;

        Call(Request request, Type bodyType) {
            this.request = request;
            this.bodyType = bodyType;
        }

        @Override
        public void a(final f_2<T> callback) {
            retrofit.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    try (Response answer = response) {
                        e0<T> converted = convert(answer);
                        retrofit.e.execute(() -> callback.a(Call.this, converted));
                    } catch (Exception e) {
                        onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    retrofit.e.execute(() -> callback.a(Call.this, e));
                }
            });
        }

        @SuppressWarnings("unchecked")
        private e0<T> convert(Response response) throws Exception {
            // A non-2xx answer gives a null body and its error body is lost, where Retrofit keeps
            // it.
            if (!response.isSuccessful()) {
                return new e0<>(null);
            }
            String body = response.body().string();
            for (Object factory : retrofit.c) {
                Object value = ((j_2.a_2) factory).a(body, bodyType);
                if (value != null) {
                    return new e0<>((T) value);
                }
            }
            throw new IllegalStateException("No converter for " + bodyType);
        }
    }
}
