package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.fentevan.canyoufastercash.activity.MainActivity;

public class MainRateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.mainActivity;
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            // no store app installed, open the store page in a browser
            uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());

            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        }

        // Handler created without a Looper binds to the calling thread's looper, which is the UI
        // thread for a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.drawerLayout.b();
            }
        }, 50L);
    }
}
