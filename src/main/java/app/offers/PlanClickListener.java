/*
 * Starts a purchase for the tapped plan. It hands the item's name, type, details, amount, purchase
 * note, info and unit to FragmentsActivity.startPurchase.
 */
package app.offers;

import android.view.View;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import app.models.RedeemItem;

public class PlanClickListener implements View.OnClickListener {

    public final RedeemItem item;
    public final PlanListAdapter adapter;

    public PlanClickListener(PlanListAdapter adapter, RedeemItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException if the adapter was built with any other kind of context.
        FragmentsActivity activity = (FragmentsActivity) adapter.context;
        activity.startPurchase(item.name,item.type,item.details,item.amount,item.purchaseNote,item.info,item.unit);
    }

}
