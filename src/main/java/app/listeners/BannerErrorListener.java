/*
 * Handles a failed Volley request for the activity's banner. It prints the error, hides the
 * progress bar and shows the slider pager, so the screen leaves its loading state.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fentevan.canyoufastercash.activity.MainActivity;

public class BannerErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public BannerErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.sliderViewPager.setVisibility(View.VISIBLE);
    }
}
