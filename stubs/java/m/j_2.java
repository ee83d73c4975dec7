package m;

import java.lang.reflect.Type;

// Stand-in for Retrofit's Converter (renamed).
public interface j_2 {

    // Converter.Factory: turns a response body into the declared type, or null when it does not handle the type.
    abstract class a_2 {
        public Object a(String body, Type type) throws Exception {
            return null;
        }
    }
}
