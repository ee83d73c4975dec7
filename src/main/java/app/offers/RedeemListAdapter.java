/*
 * Binds RedeemItems as redeem rows in a RecyclerView, showing name, type and amount with unit.
 * Each bind also gives the c.e.a.b_2 chain the context, the item's image address and the row's
 * image view. Each bind then attaches a RedeemItemClickListener. That listener casts the
 * constructor's context to FragmentsActivity to start a redemption, so the context must be a
 * FragmentsActivity.
 */
package app.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;
import com.fentevan.canyoufastercash.views.TextView_Lato;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.models.RedeemItem;

public class RedeemListAdapter extends RecyclerView.Adapter {

    public List<RedeemItem> items;
    public Context context;

    public RedeemListAdapter(List<RedeemItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedeemListViewHolder viewHolder = (RedeemListViewHolder) holder;
        RedeemItem item = items.get(position);
        viewHolder.nameView.setText(item.name);
        viewHolder.typeView.setText(item.type);
        // With amount 100 and unit "coins", the row reads "100 coins".
        viewHolder.amountView.setText(item.amount + " " + item.unit);

        c.e.a.b_2.b(context)
                .a(Config.imageBaseUrl + item.image)
                .a(new c.e.a.s.f_2().a(120, 120))
                .a(c.e.a.s.f_2.b(c.e.a.o.n.k_2.a))
                .a(c.e.a.s.f_2.c(true))
                .a(viewHolder.imageView);

        // Replaced on every bind, so a recycled row always redeems the item it now displays.
        viewHolder.itemLayout.setOnClickListener(new RedeemItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Uses list_item_redeem, the same layout as PlanListAdapter, so the ids below must stay in
        // it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_redeem, parent, false);
        return RedeemListAdapter.this.new RedeemListViewHolder(view);
    }

    public class RedeemListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView_Lato nameView, typeView, amountView;
        public CircleImageView imageView;

        /**
         * Each view must be of the cast class or a subclass, or binding cannot start.
         */
        public RedeemListViewHolder(View view) {
            super(view);
            nameView = (TextView_Lato) view.findViewById(R.id.tnName);
            typeView = (TextView_Lato) view.findViewById(R.id.tnType);
            amountView = (TextView_Lato) view.findViewById(R.id.amount);
            imageView = (CircleImageView) view.findViewById(R.id.image);
            itemLayout = (LinearLayout) view.findViewById(R.id.SingleItem);
        }
    }
}
