/*
 * Disables the check-in layout to block repeat taps, then has MainActivity request the
 * subscription status. CheckinErrorListener and CheckinResponseListener both enable it again.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class CheckinClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CheckinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkinLayout.setEnabled(false);
        MainActivity.requestSubscriptionStatus(activity);
    }
}
