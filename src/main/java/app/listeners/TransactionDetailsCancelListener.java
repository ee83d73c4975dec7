/*
 * Closes the transaction details dialog it was built with by calling cancel(), which also runs any
 * cancel listener set on that dialog. The clicked view is not read.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

public class TransactionDetailsCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public TransactionDetailsCancelListener(FragmentsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
