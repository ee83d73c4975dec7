package m.l0.a;

import java.lang.reflect.Type;

import c.h.d.k_2;
import m.j_2;

// Stand-in for Retrofit's GsonConverterFactory (renamed).
public final class a_2 extends j_2.a_2 {

    private final k_2 gson;

    public a_2(k_2 gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Object a(String body, Type type) throws Exception {
        return gson.a(body, type);
    }
}
