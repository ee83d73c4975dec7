/*
 * Click handler for the navigation drawer button, always keyed to the Gravity.START edge.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When f returns true for that edge the layout's a is called, otherwise its g, each with
        // Gravity.START.
        if (activity.drawerLayout.f(Gravity.START)) {
            activity.drawerLayout.a(Gravity.START);
        } else {
            activity.drawerLayout.g(Gravity.START);
        }
    }
}
