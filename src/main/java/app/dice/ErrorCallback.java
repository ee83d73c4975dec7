package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorCallback implements Response.ErrorListener {
    public final SpinFragment owner;
    public ErrorCallback(SpinFragment object) {
        owner = object;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        owner.spinButton.setEnabled(true);
    }
}
