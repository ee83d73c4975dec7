/*
 * Opens NotificationDetailsActivity for one tapped notification. It passes the notification's id,
 * title, message, image, url and created values as intent extras under keys of the same names.
 */
package app.offers;

import android.content.Intent;
import android.view.View;

import com.fentevan.canyoufastercash.activity.NotificationDetailsActivity;

import app.models.NotificationItem;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationItem item;
    public final NotificationAdapter adapter;

    public NotificationClickListener(NotificationAdapter adapter, NotificationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent sint = new Intent(adapter.context, NotificationDetailsActivity.class);
        sint.putExtra("id", item.id);
        sint.putExtra("title", item.title);
        sint.putExtra("message", item.message);
        sint.putExtra("image", item.image);
        sint.putExtra("url", item.url);
        sint.putExtra("created", item.created);
        // The adapter's context need not be an Activity, and Android requires this flag to start
        // an activity from any other kind of context.
        sint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(sint);
    }
}
