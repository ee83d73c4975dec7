package app.dice;

import android.view.View;

public class TransactionErrorListener implements c.a.c.q.a_2 {
    public final TransactionsFragment f;

    public TransactionErrorListener(TransactionsFragment f){
        this.f = f;
    }

    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();
        // On any request failure, the placeholders are hidden and the empty-state layout replaces
        // the list.
        f.shimmerContainer.b();
        f.shimmerContainer.setVisibility(View.GONE);
        f.transactionsRecyclerView.setVisibility(View.GONE);
        f.noTransactionsLayout.setVisibility(View.VISIBLE);
    }
}
