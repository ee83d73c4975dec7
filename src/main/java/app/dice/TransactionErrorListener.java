/*
 * When the transactions request fails, it hides the shimmer placeholders and the transaction list
 * and shows the no-transactions layout, so the screen leaves its loading state.
 */
package app.dice;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TransactionErrorListener implements Response.ErrorListener {
    public final TransactionsFragment f;

    public TransactionErrorListener(TransactionsFragment f){
        this.f = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        f.shimmerContainer.b();
        f.shimmerContainer.setVisibility(View.GONE);
        f.transactionsRecyclerView.setVisibility(View.GONE);
        f.noTransactionsLayout.setVisibility(View.VISIBLE);
    }
}
