package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 8388611 is the start gravity
        if (activity.drawerLayout.f(8388611)) {
            activity.drawerLayout.a(8388611);
        } else {
            activity.drawerLayout.g(8388611);
        }
    }
}
