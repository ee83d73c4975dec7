package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainErrorListener implements Response.ErrorListener {
    public MainErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
