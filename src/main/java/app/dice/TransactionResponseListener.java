/*
 * Runs as the success callback for TransactionsFragment's request and writes straight into that
 * fragment's public fields. The list is cleared first so a repeat reply replaces it, and each
 * array element then becomes one Transaction in the order received. After parsing, the shimmer is
 * hidden in every case, and exactly one of the recycler and the empty-state layout is made
 * visible.
 */
package app.dice;

import android.view.View;

import app.model.Transaction;
import app.offers.TransactionsAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the transactions list from the bare array get_my_transactions answers (newest first),
 * then swaps the shimmer for the list, or for the empty state when there are none.
 */
public class TransactionResponseListener implements Response.Listener<JSONArray> {
    public final TransactionsFragment f;

    public TransactionResponseListener(TransactionsFragment f) {
        this.f = f;
    }

    @Override
    public void onResponse(JSONArray response) {
        JSONArray array = response;
        f.transactions.clear();
        for (int i = 0; i < array.length(); i++) {
            Transaction item = new Transaction();
            // A missing key stops filling that item; it is still listed.
            try {
                JSONObject object = array.getJSONObject(i);
                item.transactionId = object.getString("id");
                item.title = object.getString("title");
                item.date = object.getString("date");
                item.time = object.getString("time");
                item.direction = object.getString("type");
                item.status = object.getString("status");
                item.coins = object.getString("coins");
                item.amount = object.getString("amount");
                item.reference = object.getString("order_id");
                item.account = object.getString("wallet");
                item.note = object.getString("account_holder_name");
                item.payee = object.getString("account_holder_id");
                item.remark = object.getString("remark");
                // paymentMode is a copy of remark, not a separate key, so if "remark" is missing
                // neither field is set.
                item.paymentMode = item.remark;
                // The transaction's "validity" key is stored in method.
                item.method = object.getString("validity");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            f.transactions.add(item);
        }

        f.shimmerContainer.b();
        // Hidden on both paths, so the loading placeholder never stays up after a reply.
        f.shimmerContainer.setVisibility(View.GONE);
        if (!f.transactions.isEmpty()) {
            // A fresh adapter is built for each reply over the refilled list.
            f.adapter = new TransactionsAdapter(f.transactions, f.p());
            f.adapter.a.b();
            f.transactionsRecyclerView.setAdapter(f.adapter);
            f.transactionsRecyclerView.setVisibility(View.VISIBLE);
            f.noTransactionsLayout.setVisibility(View.GONE);
        } else {
            f.transactionsRecyclerView.setVisibility(View.GONE);
            f.noTransactionsLayout.setVisibility(View.VISIBLE);
        }
    }
}
