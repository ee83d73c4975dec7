/*
 * Shows leaderboard entries in a RecyclerView, one row per LeaderboardItem with its rank, full
 * name and coins, all in bold. Rows are inflated from list_item_leaderboard and filled on each
 * bind. The rank comes from the row's position, not from the item, so the list must already be in
 * leaderboard order.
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

import app.models.LeaderboardItem;

public class LeaderboardAdapter extends RecyclerView.Adapter {

    /**
     * Rewritten on every bind, so it holds the rank of the last bound row rather than any count.
     */
    public int rank = 0;
    public List<LeaderboardItem> items;

    public LeaderboardAdapter(List<LeaderboardItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;
        LeaderboardItem item = items.get(position);
        // Positions start at 0: the first row shows "1" and the tenth shows "10".
        rank = position + 1;
        String rk = new StringBuilder("").append(rank).toString();

        viewHolder.positionView.setText(rk);
        viewHolder.positionView.setTypeface(null, Typeface.BOLD);

        // A null name part prints as the word "null" through string concatenation.
        String name=item.firstName+" "+item.lastName;
        viewHolder.nameView.setText(name);
        viewHolder.nameView.setTypeface(null, Typeface.BOLD);

        String wa = item.coins;
        viewHolder.winningView.setText(wa);
        viewHolder.winningView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leaderboard, parent, false);
        return LeaderboardAdapter.this.new LeaderboardViewHolder(view);
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public TextView positionView, nameView, winningView;

        public LeaderboardViewHolder(View view) {
            super(view);
            positionView = (TextView) view.findViewById(R.id.playerPosition);
            nameView = (TextView) view.findViewById(R.id.playerName);
            winningView = (TextView) view.findViewById(R.id.playerWinning);
        }
    }
}
