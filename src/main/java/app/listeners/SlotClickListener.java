/*
 * Disables the activity's slotLayout before calling openSlot(). Nothing here re-enables the
 * layout, so a second tap on it is ignored.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class SlotClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SlotClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slotLayout.setEnabled(false);
        activity.openSlot();

    }
}
