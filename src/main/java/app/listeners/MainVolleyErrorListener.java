package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainVolleyErrorListener implements Response.ErrorListener {

    public MainVolleyErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
