/*
 * Click handler for a back control on the notification details screen that sends the click through
 * the activity's normal back handling.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.NotificationDetailsActivity;

public class NotificationBackClickListener implements View.OnClickListener {

    public final NotificationDetailsActivity activity;

    public NotificationBackClickListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
