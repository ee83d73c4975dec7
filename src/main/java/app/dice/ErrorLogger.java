package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogger implements Response.ErrorListener {
    public ErrorLogger(RollDiceFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
