package app.listeners;

import com.fentevan.canyoufastercash.activity.MainActivity;

import c.a.c.q.a_2;
import c.a.c.u;

public class MainVolleyErrorListener implements a_2 {

    public MainVolleyErrorListener(MainActivity activity) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
