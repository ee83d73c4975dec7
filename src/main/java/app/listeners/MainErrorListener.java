package app.listeners;

import com.fentevan.canyoufastercash.activity.MainActivity;

import c.a.c.u;
import c.a.c.q.a_2;

public class MainErrorListener implements a_2 {
    public MainErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
