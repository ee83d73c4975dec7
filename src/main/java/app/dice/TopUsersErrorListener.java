package app.dice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Top users request failures are only printed; the list stays empty.
 */
public class TopUsersErrorListener implements Response.ErrorListener {

    public TopUsersErrorListener(TopUsersFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
