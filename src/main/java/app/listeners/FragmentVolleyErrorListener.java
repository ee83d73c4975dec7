package app.listeners;

import android.util.Log;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import c.a.c.q.a_2;
import c.a.c.u;

public class FragmentVolleyErrorListener implements a_2 {

    public FragmentVolleyErrorListener(FragmentsActivity activity) {
    }

    @Override
    public void a(u error) {
        Log.d("mylog", "Volley error : " + error.toString());
    }
}
