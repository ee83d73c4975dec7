/*
 * Supplies offer rows to a ListView from a list of OfferData. Each row is inflated from
 * item_offers_list once and keeps its text views in an OfferViewHolder tag. At that point it also
 * starts an ImageLoadTask, which downloads the offer picture off the main thread and sets it when
 * done. Each position has its own view type, so a row view is only handed back for its own
 * position. As a result, the picture loaded at creation keeps matching the text bound on later
 * calls. A tap starts DitlesOffers with the offer's fields as extras.
 */
package app.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.DitlesOffers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class OffersListAdapter extends BaseAdapter {

    public ArrayList<OfferData> offers;
    /**
     * Overwritten each time a row is created, so only the newest row's picture address is kept.
     */
    public String imageUrl;
    public Context context;

    public OffersListAdapter(Context context, ArrayList<OfferData> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public Object getItem(int position) {
        return offers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Every row has its own view type, so a row view is only reused for the same position; at
    // least one type, as a ListView refuses fewer (an empty wall)
    @Override
    public int getViewTypeCount() {

        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OfferViewHolder holder;
        if (convertView == null) {
            holder = new OfferViewHolder();
            // A null convertView means a new row; the picture is fetched only here, never when a
            // view is rebound.
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_offers_list, null, true);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subTitleView = (TextView) convertView.findViewById(R.id.sub_title);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            imageUrl = offers.get(position).picture;
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            // The String[] becomes the varargs array itself, which lets doInBackground cast params
            // back to String[].
            new OffersListAdapter.ImageLoadTask(imageView).execute(new String[]{imageUrl});
            convertView.setTag(holder);
        } else {
            holder = (OfferViewHolder) convertView.getTag();
        }
        holder.titleView.setText(offers.get(position).name);
        holder.subTitleView.setText(offers.get(position).adCopy);
        // A payout of 250 shows as "Points 250".
        holder.amountView.setText(new StringBuilder("Points ").append(offers.get(position).payout).toString());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(context, DitlesOffers.class);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                send.putExtra("names", offers.get(position).name);
                send.putExtra("link", offers.get(position).link);
                send.putExtra("adcopy", offers.get(position).adCopy);
                send.putExtra("dsc", offers.get(position).description);
                send.putExtra("payout", offers.get(position).payout);
                send.putExtra("picture", offers.get(position).picture);


                ((Activity) context).startActivity(send);
            }
        });
        return convertView;
    }

    public class ImageLoadTask extends AsyncTask {

        public ImageView imageView;

        public ImageLoadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public Object doInBackground(Object[] params) {
            String urldisplay = ((String[]) params)[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error Message", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        public void onPostExecute(Object result) {
            Bitmap mIcon11 = (Bitmap) result;
            imageView.setImageBitmap(mIcon11);
        }
    }

    public class OfferViewHolder {
        /**
         * Filled once when a row is inflated and kept as that row's tag.
         */
        public TextView titleView, subTitleView, amountView;
    }
}
