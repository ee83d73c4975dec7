package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainSecondActionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSecondActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReferLinkGeneric();
    }
}
