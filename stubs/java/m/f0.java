package m;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import m.m0.Field;
import m.m0.POST;

// Stand-in for the handler behind Retrofit.create (renamed): a call of the API interface becomes a form POST
// (@POST path against the base URL, @Field arguments) made off the main thread; the answer goes to the callback executor.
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
        StringBuilder form = new StringBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Field && args[i] != null) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(((Field) annotation).value(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(args[i]), "UTF-8"));
                }
            }
        }
        URL url = new URL(new URL(retrofit.b.toString()), method.getAnnotation(POST.class).value());
        Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new Call<>(url, form.toString(), bodyType);
    }

    private final class Call<T> implements d_2<T> {
        private final URL url;
        private final String form;
        private final Type bodyType;

        Call(URL url, String form, Type bodyType) {
            this.url = url;
            this.form = form;
            this.bodyType = bodyType;
        }

        @Override
        public void a(final f_2<T> callback) {
            Thread thread = new Thread(() -> {
                try {
                    final e0<T> response = execute();
                    retrofit.e.execute(() -> callback.a(this, response));
                } catch (final Exception e) {
                    retrofit.e.execute(() -> callback.a(this, e));
                }
            }, "retrofit-call");
            thread.setDaemon(true);
            thread.start();
        }

        @SuppressWarnings("unchecked")
        private e0<T> execute() throws Exception {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                connection.disconnect();
                return new e0<>(null);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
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
