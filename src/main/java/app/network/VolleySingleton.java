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

    // A new application context (a new test's application) gets a new queue.
    public static synchronized VolleySingleton getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new VolleySingleton(appContext);
        }
        return instance;
    }

}
