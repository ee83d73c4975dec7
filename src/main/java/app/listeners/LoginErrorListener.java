package app.listeners;

import com.fentevan.canyoufastercash.activity.LoginActivity;

import c.a.c.u;
import c.a.c.q.a_2;

public class LoginErrorListener implements a_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.hide();
        }
        error.printStackTrace();
    }
}
