/*
 * Click listener that forwards every tap on the view it is set on to shareReferLinkToTelegram of
 * the MainActivity passed to its constructor.
 */
package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class TelegramShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TelegramShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferLinkToTelegram();
    }
}
