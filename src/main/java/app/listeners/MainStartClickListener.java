package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainStartClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openWalletFor(activity);
    }
}
