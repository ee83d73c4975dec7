package app.listeners;

import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

import c.a.c.q.a_2;
import c.a.c.u;

public class ReferralsErrorListener implements a_2 {

    public ReferralsErrorListener(MyReferralsActivity activity) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
