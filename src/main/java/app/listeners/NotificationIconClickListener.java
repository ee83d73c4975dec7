/*
 * Passes a tap on the notification icon to MainActivity's static openNotificationsFor with the
 * stored activity, and disables nothing.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class NotificationIconClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NotificationIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openNotificationsFor(activity);
    }
}
