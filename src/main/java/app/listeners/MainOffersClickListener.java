/*
 * Opens OffersActivity with "admin/mysql.php" under Config.BASE_URL as its "url" extra and the
 * activity's username as "username". The intent's context is activity.mainActivity, while the
 * activity itself starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.OffersActivity;
import com.fentevan.canyoufastercash.common.Config;

public class MainOffersClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainOffersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.mainActivity, OffersActivity.class);
        i.putExtra("url", Config.BASE_URL + "admin/mysql.php");
        i.putExtra("username", activity.username);
        activity.startActivity(i);
    }
}
