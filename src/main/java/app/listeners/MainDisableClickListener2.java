package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainDisableClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public MainDisableClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkinLayout.setEnabled(false);
        MainActivity.requestSubscriptionStatus(activity);
    }
}
