package m.l0.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import m.j_2;

// Stand-in for Retrofit's GsonConverterFactory (renamed): the body through the real Gson.
public final class a_2 extends j_2.a_2 {

    private final Gson gson;

    public a_2(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Object a(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
