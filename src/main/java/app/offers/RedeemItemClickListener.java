package app.offers;

import android.view.View;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import app.models.RedeemItem;

public class RedeemItemClickListener implements View.OnClickListener {

    public final RedeemItem item;
    public final RedeemListAdapter adapter;

    public RedeemItemClickListener(RedeemListAdapter adapter, RedeemItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a FragmentsActivity or the cast throws. This passes
        // redeemNote, where the plan listener passes purchaseNote.
        FragmentsActivity activity = (FragmentsActivity) adapter.context;
        activity.startRedeem(item.name,item.type,item.details,item.amount,item.redeemNote,item.info,item.unit);
    }

}
