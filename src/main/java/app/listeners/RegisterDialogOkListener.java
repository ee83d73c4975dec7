/*
 * Dialog button handler that starts LoginActivity from the registering activity. It neither
 * dismisses the dialog nor finishes RegisterActivity, so RegisterActivity stays beneath the login
 * screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.RegisterActivity;

public class RegisterDialogOkListener implements DialogInterface.OnClickListener {
    public final RegisterActivity activity;

    public RegisterDialogOkListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
