/*
 * Binds Transaction records to RecyclerView rows with a title, a date header, a signed amount or
 * coin value and a colored status badge. Each row's header is shown only when its date differs
 * from the row above, so headers group rows only if the list is sorted by date. Tapping a row
 * passes its item to a DetailClickListener.
 */
package app.offers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevan.canyoufastercash.R;

import app.model.Transaction;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter {

    /**
     * Scratch value for the bind in progress: the date of the row just above, or a sentinel for
     * the first row.
     */
    public String lastDate;

    public TransactionsAdapter(List<Transaction> transactions, Context context) {
        this.transactions = transactions;
        this.context = context;

    }

    public List<Transaction> transactions;
    public Context context;

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TransactionHolder transactionHolder = (TransactionHolder) holder;

        final Transaction item = transactions.get(position);

        transactionHolder.titleView.setText(item.getTitle());

        // the date header is shown only when it differs from the previous item's date
        if (position == 0) {
            // The sentinel makes the first row always show its header unless its date is literally
            // "empty".
            lastDate = "empty";
        } else {
            lastDate = transactions.get(position - 1).date;
        }
        try {
            // Equality here is by content. Example: dates A, A, B show a header on rows 0 and 2
            // and hide it on row 1.
            if (!item.date.intern().equals(lastDate.intern())) {
                transactionHolder.dateView.setText(item.date);
                transactionHolder.dateView.setVisibility(View.VISIBLE);
            } else {
                transactionHolder.dateView.setVisibility(View.GONE);
            }

            // The literal text "null" in amount marks a coin entry; any other value is treated as
            // money.
            if(!item.amount.equals("null")) {// money amount
                transactionHolder.amountView.setVisibility(View.VISIBLE);
                transactionHolder.coinView.setVisibility(View.GONE);
                // Direction "1" is a credit (PCCR prefix, plus sign, green) and "0" a debit (PCDB
                // prefix, minus sign, red); any other code leaves the type and value text as the
                // layout or an earlier bind left it.
                if(item.direction.equals("1")) {//add
                    transactionHolder.typeView.setText("#id : PCCR" + item.transactionId);
                    transactionHolder.amountView.setText("+ " + item.amount);
                    transactionHolder.amountView.setTextColor(context.getResources().getColor(R.color.successGreen));
                }else if(item.direction.equals("0")) {//minus
                    transactionHolder.typeView.setText("#id : PCDB" + item.transactionId);
                    transactionHolder.amountView.setText("- " + item.amount);
                    transactionHolder.amountView.setTextColor(context.getResources().getColor(R.color.colorError));
                }
            } else {// coins
                transactionHolder.amountView.setVisibility(View.GONE);
                transactionHolder.coinView.setVisibility(View.VISIBLE);
                if(item.direction.equals("1")) {
                    transactionHolder.typeView.setText("#id : PCCR" + item.transactionId);
                    transactionHolder.coinView.setText("+ " + item.coins);
                    transactionHolder.coinView.setTextColor(context.getResources().getColor(R.color.successGreen));
                }else if(item.direction.equals("0")) {
                    transactionHolder.typeView.setText("#id : PCDB" + item.transactionId);
                    transactionHolder.coinView.setText("- " + item.coins);
                    transactionHolder.coinView.setTextColor(context.getResources().getColor(R.color.colorError));
                }
            }

            // The badge background must be a GradientDrawable or the cast throws
            // ClassCastException, which the catch below does not handle; status codes other than
            // 0, 1 and 2 leave the badge unchanged.
            if (item.status.equals("0")) {
                ((GradientDrawable) transactionHolder.statusView.getBackground()).setColor(context.getResources().getColor(R.color.colorWarning));
                transactionHolder.statusView.setText(context.getResources().getString(R.string.pending));
            } else if (item.status.equals("1")) {
                ((GradientDrawable) transactionHolder.statusView.getBackground()).setColor(context.getResources().getColor(R.color.colorSuccess));
                transactionHolder.statusView.setText(context.getResources().getString(R.string.success));
            } else if (item.status.equals("2")) {
                ((GradientDrawable) transactionHolder.statusView.getBackground()).setColor(context.getResources().getColor(R.color.colorError));
                transactionHolder.statusView.setText(context.getResources().getString(R.string.rejected));
            }


        } catch (NullPointerException e) {
            // A null date, amount, direction or status on this item, or a null date on the
            // previous one, stops styling at that point and leaves the rest of the row as it was,
            // but the click listener below is still attached.
            e.printStackTrace();
        }

        // A new listener is made on every bind so it always refers to the item now at this
        // position.
        transactionHolder.itemLayout.setOnClickListener(new DetailClickListener(this, item));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transactions, parent, false);
        return new TransactionHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    /**
     * Caches the row's views; itemLayout is the clickable root used for opening details.
     */
    public class TransactionHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView typeView;
        public TextView dateView;
        public TextView titleView;
        public TextView amountView;
        public TextView coinView;
        public TextView statusView;

        public TransactionHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tnType);
            dateView = itemView.findViewById(R.id.date);
            titleView = itemView.findViewById(R.id.tnName);
            amountView = itemView.findViewById(R.id.amount);
            coinView = itemView.findViewById(R.id.coin);
            statusView = itemView.findViewById(R.id.statusName);

            itemLayout = itemView.findViewById(R.id.SingleItem);

        }
    }

}
