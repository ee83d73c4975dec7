/*
 * Passes every tap straight to the activity's shareReferLinkToWhatsapp(). The clicked view is
 * ignored and nothing is disabled, so each tap shares again.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class WhatsappShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WhatsappShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferLinkToWhatsapp();
    }
}
