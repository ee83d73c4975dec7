package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.fentevan.canyoufastercash.activity.OffersActivity;

import c.a.c.u;
import c.a.c.q.a_2;

public class OffersErrorListener implements a_2 {

    public final OffersActivity activity;

    public OffersErrorListener(OffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast toastz = Toast.makeText(activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_SHORT);

        toastz.show();
    }
}
