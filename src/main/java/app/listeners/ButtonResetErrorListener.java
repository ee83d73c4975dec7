package app.listeners;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class ButtonResetErrorListener implements c.a.c.q.a_2 {

    public final MainActivity activity;

    public ButtonResetErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.c.u error) {
        error.printStackTrace();
        activity.navDailyCheckinLayout.setEnabled(true);
        activity.checkinLayout.setEnabled(true);
    }
}
