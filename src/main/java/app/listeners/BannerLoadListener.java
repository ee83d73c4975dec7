/*
 * Turns a JSON array of banner entries into slider content on MainActivity. Each element becomes a
 * BannerItem holding only its link and is appended to the activity's offer list; after that the
 * slider adapter, one indicator dot per page, a page listener and a repeating auto-scroll timer
 * are set up. It writes the activity's sliderAdapter, sliderPageCount, bannerDotViews and
 * sliderTimer fields directly, and BannerPageChangeListener later reads those same fields back
 * through this listener.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.model.BannerItem;
import app.offers.SliderAdapter;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.MainActivity;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerLoadListener implements Response.Listener<JSONArray> {
    /**
     * Public so that BannerPageChangeListener can reach the slider state through the listener that
     * created it.
     */
    public final MainActivity activity;

    public BannerLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                BannerItem item = new BannerItem();

                try {
                    JSONObject sliderjsonobject = response.getJSONObject(i);
                    // banner and title must be present, but only the link is kept
                    sliderjsonobject.getString("banner");
                    item.link = sliderjsonobject.getString("link");
                    sliderjsonobject.getString("title");
                    // Runs once for every element that parses, so the progress bar is hidden and
                    // the slider shown as soon as one valid entry arrives.
                    MainActivity.getProgressBar(activity).setVisibility(View.GONE);
                    activity.sliderViewPager.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the inner try, so an element that fails to parse still adds a
                // BannerItem, just without its link.
                MainActivity.getOfferList(activity).add(item);
            }

            activity.sliderAdapter = new SliderAdapter(MainActivity.getOfferList(activity), activity.getApplicationContext());
            activity.sliderAdapter.refresh();
            activity.sliderViewPager.setAdapter(activity.sliderAdapter);

            // The page count comes from the adapter, not from response.length(), and it sizes the
            // dot array and the loop below.
            activity.sliderPageCount = activity.sliderAdapter.getCount();

            activity.bannerDotViews = new ImageView[activity.sliderPageCount];

            for (int i = 0; i < activity.sliderPageCount; i++) {
                try {
                    activity.bannerDotViews[i] = new ImageView(activity.getApplicationContext());
                    activity.bannerDotViews[i].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dot_nonactive));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    // Each dot gets 8 pixels of margin on its left and right and none above or
                    // below.
                    params.setMargins(8, 0, 8, 0);
                    activity.bannerDotsLayout.addView(activity.bannerDotViews[i], params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If the adapter reports zero pages the array is empty, so this throws and the outer
            // catch skips the page listener and the timer.
            activity.bannerDotViews[0].setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.dot_active));
            activity.sliderViewPager.a(new BannerPageChangeListener(this));

            activity.sliderTimer = new Timer();
            // The timer first fires after 2000 ms and then every 4000 ms, on the Timer's own
            // thread, with an inner SliderAutoScrollTask bound to this activity.
            activity.sliderTimer.scheduleAtFixedRate(activity.new SliderAutoScrollTask(), 2000, 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
