/*
 * Dialog button handler that cancels its own dialog; the RegisterActivity argument and the clicked
 * button index are ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fentevan.canyoufastercash.activity.RegisterActivity;

public class RegisterDialogCancelListener implements DialogInterface.OnClickListener {
    public RegisterDialogCancelListener(RegisterActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
