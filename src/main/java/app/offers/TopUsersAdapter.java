/*
 * Shows a ranked list of players in a RecyclerView, one row per PlayerItem with its rank, username
 * and coin total, all in bold. Rows are built from list_item_top_users and bound by position, so
 * the list order given to the constructor is the ranking shown.
 */
package app.offers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevan.canyoufastercash.R;

import app.model.PlayerItem;

import java.util.List;

public class TopUsersAdapter extends RecyclerView.Adapter {

    public List<PlayerItem> users;
    /**
     * Overwritten on every bind, so it holds the rank of the most recently bound row, not a
     * running count.
     */
    public int counter=0;

    public TopUsersAdapter(List<PlayerItem> users, Context context) {
        this.users = users;


    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TopUserHolder instances.
        TopUserHolder topUserHolder = (TopUserHolder) holder;
        PlayerItem item = users.get(position);

        // rank shown is the 1-based list position
        counter = position + 1;
        // For example, position 0 yields the text "1" and position 9 yields "10".
        String count = ""+counter;
        topUserHolder.positionView.setText(count);
        topUserHolder.positionView.setTypeface(null, Typeface.BOLD);
        topUserHolder.nameView.setText(item.username);
        topUserHolder.nameView.setTypeface(null, Typeface.BOLD);
        topUserHolder.winningView.setText(String.valueOf(item.coins));
        topUserHolder.winningView.setTypeface(null, Typeface.BOLD);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_top_users, parent, false);
        return new TopUserHolder(view);
    }


    /**
     * Looks up the three row TextViews once per holder so binding avoids repeated findViewById
     * calls.
     */
    public class TopUserHolder extends RecyclerView.ViewHolder {


        public TextView positionView;
        public TextView nameView;
        public TextView winningView;


        public TopUserHolder(@NonNull View itemView) {
            super(itemView);

            positionView = itemView.findViewById(R.id.playerPosition);
            nameView = itemView.findViewById(R.id.playerName);
            winningView = itemView.findViewById(R.id.playerWinning);

        }
    }




}
