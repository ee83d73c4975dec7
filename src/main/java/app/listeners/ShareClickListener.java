/*
 * Passes every tap to the activity's shareReferLinkGeneric(). The clicked view is ignored and
 * nothing is disabled, so each tap calls it again.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferLinkGeneric();
    }
}
