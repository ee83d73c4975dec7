/*
 * Lists notifications in a RecyclerView, each row showing the title and creation text in bold.
 * Every bind attaches a new NotificationClickListener for that row's item. The listener uses the
 * context kept here to start NotificationDetailsActivity, so the context must stay usable while
 * rows can be tapped.
 */
package app.offers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevan.canyoufastercash.R;

import java.util.List;

import app.models.NotificationItem;

public class NotificationAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<NotificationItem> items;

    public NotificationAdapter(List<NotificationItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationItem item = items.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.titleView.setTypeface(null, Typeface.BOLD);
        String created = item.getCreated();
        viewHolder.dateView.setText(created);
        viewHolder.dateView.setTypeface(null, Typeface.BOLD);

        // A recycled row gets a fresh listener on each bind, so a tap opens the item the row
        // currently shows, not the one it was first built for.
        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent supplies layout params only; RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return NotificationAdapter.this.new NotificationViewHolder(view);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView;

        public NotificationViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.dateTv);
            titleView = (TextView) view.findViewById(R.id.titleTv);
        }
    }
}
