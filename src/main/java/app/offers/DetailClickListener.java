/*
 * Opens the detail view for one transaction row: when clicked, it hands each field of its stored
 * Transaction, in a fixed order, to the hosting activity's showTransactionDetails.
 */
package app.offers;

import android.view.View;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import app.model.Transaction;

public class DetailClickListener implements View.OnClickListener {


    public final Transaction item;
    public final TransactionsAdapter adapter;


    public DetailClickListener(TransactionsAdapter adapter, Transaction item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        // The adapter's context must be a FragmentsActivity; any other context makes this cast
        // throw ClassCastException on click.
        FragmentsActivity activity = (FragmentsActivity) adapter.context;
        activity.showTransactionDetails

                (item.transactionId,
                        item.note, item.payee, item.account,
                        item.date,
                        item.coins,
                        item.amount,
                        item.direction, item.status,
                        item.paymentMode,
                        item.method);

    }
}
