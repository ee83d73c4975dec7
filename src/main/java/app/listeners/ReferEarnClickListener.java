/*
 * On click, disables the activity's refer layout and then calls openReferEarn. A disabled view
 * ignores further taps until something enables it again.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ReferEarnClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReferEarnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.referLayout.setEnabled(false);
        activity.openReferEarn();
    }
}
