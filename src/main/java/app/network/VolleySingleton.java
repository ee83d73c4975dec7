package app.network;

import android.content.Context;

/**
 * The app-wide Volley queue, made once per application context by b.w.x (Volley.newRequestQueue).
 */
public class VolleySingleton {

    public static VolleySingleton instance;
    public Context context;
    public c.a.c.p requestQueue;

    public VolleySingleton(Context context) {
        this.context = context;
        requestQueue = b.w.x.b(context);
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

}
