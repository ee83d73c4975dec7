package m;

import java.lang.reflect.Type;

// Stand-in for Retrofit's BuiltInConverters (renamed): a String body as is.
public final class c_2 extends j_2.a_2 {
    @Override
    public Object a(String body, Type type) {
        return type == String.class ? body : null;
    }
}
