/*
 * Keeps the banner indicator dots in step with the slider. When b is called with a position, it
 * records the current slide on the activity, resets every dot to the inactive drawable and then
 * marks the dot at that position as active. It relies on bannerDotViews and sliderPageCount having
 * already been set by BannerLoadListener.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fentevan.canyoufastercash.R;

public class BannerPageChangeListener implements ViewPager.j_2 {
    public final BannerLoadListener bannerListener;

    public BannerPageChangeListener(BannerLoadListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    // marks the dot of the selected page as active
    @Override
    public void b(int position) {

        try {
            bannerListener.activity.currentSlide = position;

            // Every dot is reset first so that exactly one is active after the call.
            for (int i = 0; i < bannerListener.activity.sliderPageCount; i++) {
                try {
                    bannerListener.activity.bannerDotViews[i].setImageDrawable(ContextCompat.getDrawable(
                            bannerListener.activity.getApplicationContext(), R.drawable.dot_nonactive));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            bannerListener.activity.bannerDotViews[position].setImageDrawable(ContextCompat.getDrawable(bannerListener.activity.getApplicationContext(), R.drawable.dot_active));

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both a overloads are empty; only b reacts to the slider.
     */
    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }
}
