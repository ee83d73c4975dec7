package c.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Facebook's GraphRequest (renamed): answers on the main thread, reaching no server; "me" answers from the
// signed-in account (its id, and the system properties signin.facebook.name and signin.facebook.email).
public class u {

    public final a_2 a;
    // parameters
    public Bundle h;
    protected f_2 callback;
    protected g_2 meCallback;

    /**
     * Unlike the SDK's GraphRequest, which builds its call from these, this stub ignores the path
     * and the HTTP method.
     */
    public u(a_2 token, String path, Bundle parameters, y method, f_2 callback) {
        this.a = token;
        this.h = parameters;
        this.callback = callback;
    }

    // newMeRequest
    public static u a(a_2 token, g_2 callback) {
        u request = new u(token, "me", null, y.GET, null);
        request.meCallback = callback;
        return request;
    }

    // executeAsync
    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = new GraphResponse();
            if (meCallback != null) {
                meCallback.a(me(a), response);
            }
            if (callback != null) {
                callback.a(response);
            }
        });
    }

    private static JSONObject me(a_2 token) {
        JSONObject me = new JSONObject();
        try {
            me.put("id", token == null ? null : token.j);
            me.put("name", System.getProperty("signin.facebook.name"));
            me.put("email", System.getProperty("signin.facebook.email"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }

    // GraphRequest.Callback
    public interface f_2 {
        void a(x response);
    }

    // GraphRequest.GraphJSONObjectCallback
    public interface g_2 {
        void a(JSONObject object, x response);
    }
}
