package app.listeners;

import android.view.View;

import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

import c.a.c.q.a_2;
import c.a.c.u;

public class ReferralsErrorHandler implements a_2 {

    public final MyReferralsActivity activity;

    public ReferralsErrorHandler(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
        activity.referralsLayout.setVisibility(View.GONE);
        activity.noReferralsLayout.setVisibility(View.VISIBLE);
    }
}
