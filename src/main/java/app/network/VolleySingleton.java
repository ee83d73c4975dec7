package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app-wide Volley queue, made once per application context by Volley.newRequestQueue.
 */
public class VolleySingleton {

    public static VolleySingleton instance;
    public RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /** The screens' connectivity check: a connected Wi-Fi or mobile network, else "No internet connection". */
    public static boolean isOnline(Context context) {
        for (NetworkInfo ni : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) && ni.isConnected())
                return true;
        }
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

}
