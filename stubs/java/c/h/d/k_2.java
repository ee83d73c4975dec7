package c.h.d;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Iterator;

// Stand-in for Gson (renamed): fills an object's public String fields from the JSON object's members of the same names.
public class k_2 {

    // fromJson; type is a class with a public no-argument constructor
    public Object a(String json, Type type) throws Exception {
        Class<?> cls = (Class<?>) type;
        Object value = cls.getDeclaredConstructor().newInstance();
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            for (Field field : cls.getFields()) {
                if (field.getType() == String.class && field.getName().equals(key)) {
                    field.set(value, object.isNull(key) ? null : object.getString(key));
                }
            }
        }
        return value;
    }
}
