package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainCallbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainCallbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openNotificationsFor(activity);
    }
}
