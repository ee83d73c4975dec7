/*
 * Receives the outcome of ReferEarnFragment's short-link request. On success it takes the link
 * from the result and shares it as plain text through an ACTION_SEND intent started from owner. On
 * failure it only logs.
 */
package app.dice;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class ReferLinkListener implements c.h.b.c.m.c_2<c.h.c.o.d_2> {
    public final ReferEarnFragment owner;

    public ReferLinkListener(ReferEarnFragment x) {

        owner = x;
    }

    @Override
    public void a(c.h.b.c.m.h_2<c.h.c.o.d_2> task) {
        if (task.d()) {


            // The result must be a c.h.c.o.e.p, or this cast throws ClassCastException.
            Uri shortLink = ((c.h.c.o.e.p) task.b()).b;
            Uri flowchartLink = ((c.h.c.o.e.p) task.b()).c;

            Log.e("main ", "short link " + shortLink.toString());

            // Share the short link
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());

            intent.setType("text/plain");

            // A screen the user has left shares nothing.
            if (owner.getActivity() != null) {
                owner.startActivity(intent, null);
            }

        } else {
            // Error
            Log.e("main", " error " + task.a());

        }

    }
}
