/*
 * Feeds a ViewPager of banner slides from a list of BannerItem objects. For each page it inflates
 * a slide layout, picks a bundled image by matching the banner's link, and makes a tap open that
 * link through the system's view intent. The page view itself serves as the key object, which is
 * why isViewFromObject compares by identity and destroyItem removes it directly.
 */
package app.offers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentevan.canyoufastercash.R;

import app.model.BannerItem;

import java.util.List;

public class SliderAdapter extends PagerAdapter {


    public Context context;
    public LayoutInflater inflater;

    public List<BannerItem> slides;

    public SliderAdapter(List<BannerItem> slides, Context context) {
        this.slides = slides;
        this.context = context;
    }


    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Fetched on each page creation and kept in the field; the field holds nothing until the
        // first page is built.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.list_item_slider_home, null);
        final BannerItem banner = slides.get(position);
        ImageView imageView = view.findViewById(R.id.sliderImage);
        // A link matching none of the cases leaves the image from the layout in place; a null link
        // makes the string switch throw NullPointerException.
        switch (banner.link) {
            case "https://www.youtube.com/channel/CHANNEL_ID_1":
                imageView.setImageResource(R.drawable.b1);
                break;
            case "https://www.youtube.com/channel/CHANNEL_ID_2":
                imageView.setImageResource(R.drawable.b1);
                break;
            case "https://play.google.com/store/apps/details?id=com.example.partnerapp":
                imageView.setImageResource(R.drawable.bapp);
                break;
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.link));
                // The new-task flag lets startActivity work when the context is not an activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);

            }
        });

        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
