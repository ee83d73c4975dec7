/*
 * Shows a user's referrals in a RecyclerView, one row per ReferralItem with its date text, full
 * name and a status label, all in bold. The status string maps to only two labels, so any value
 * other than "0" reads as joined.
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

import app.models.ReferralItem;

public class ReferralsAdapter extends RecyclerView.Adapter {

    public List<ReferralItem> items;

    public ReferralsAdapter(List<ReferralItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReferralViewHolder viewHolder = (ReferralViewHolder) holder;
        ReferralItem item = items.get(position);

        // The date is shown as received; nothing here formats it.
        String date = item.date;
        viewHolder.dateView.setText(date);
        viewHolder.dateView.setTypeface(null, Typeface.BOLD);

        // A null first or last name appears as the word "null".
        String usrn = item.firstName + " " + item.lastName;
        viewHolder.usernameView.setText(usrn);
        viewHolder.usernameView.setTypeface(null, Typeface.BOLD);

        String status = item.status;
        // Only "0" gives "Registered App"; "1", "2" or an empty string all give "Joined Match",
        // and a null status throws NullPointerException.
        if (status.equals("0")) {
            viewHolder.statusView.setText("Registered App");
            viewHolder.statusView.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.statusView.setText("Joined Match");
            viewHolder.statusView.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot stays false because RecyclerView adds the row view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_myreferrals, parent, false);
        return ReferralsAdapter.this.new ReferralViewHolder(view);
    }

    public class ReferralViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, usernameView, statusView;

        /**
         * list_item_myreferrals must contain TextViews with ids date, username and status;
         * otherwise findViewById returns null and the setText calls in a bind throw.
         */
        public ReferralViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.date);
            usernameView = (TextView) view.findViewById(R.id.username);
            statusView = (TextView) view.findViewById(R.id.status);
        }
    }
}
