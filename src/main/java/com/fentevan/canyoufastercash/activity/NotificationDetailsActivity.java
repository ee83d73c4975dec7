/*
 * Shows one notification from string extras only, with no server call. onCreate copies the five
 * extras into the public fields, puts title, date and message into their text views and gives the
 * back button a listener that holds this Activity. The image view and the open button are each
 * shown only when has() finds a usable value; otherwise they are hidden.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NotificationBackClickListener;

import c.n.a.u;

import com.fentevan.canyoufastercash.R;

/**
 * One notification, from the extras NotificationClickListener sends (id, title, message, image,
 * url, created): title, date, message, its picture and a button to its link when it has them.
 */
public class NotificationDetailsActivity extends AppCompatActivity {

    public String title, message, image, url, created;

    /** The server sends "null" (or nothing) for an absent value. */
    public static boolean has(String value) {
        // Treats three cases as absent: has(null), has("") and has("null") all return false, while
        // has("x") returns true. The check is case-sensitive, so "NULL" counts as a value.
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        // getStringExtra gives null for an extra the sender left out, and has() below treats that
        // null as absent.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        message = intent.getStringExtra("message");
        image = intent.getStringExtra("image");
        url = intent.getStringExtra("url");
        created = intent.getStringExtra("created");

        ((TextView) findViewById(R.id.titleTv)).setText(title);
        ((TextView) findViewById(R.id.dateTv)).setText(created);
        ((TextView) findViewById(R.id.messageTv)).setText(message);
        findViewById(R.id.backBtn).setOnClickListener(new NotificationBackClickListener(this));

        ImageView imageView = (ImageView) findViewById(R.id.imageIv);
        // Hiding with GONE also removes the view's space, so the layout closes up when there is no
        // picture.
        if (has(image)) {
            u.a().a(image).a(imageView, null);
        } else {
            imageView.setVisibility(View.GONE);
        }

        Button openBtn = (Button) findViewById(R.id.openBtn);
        if (has(url)) {
            openBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the url field when the button is clicked, not when the listener is
                    // made; has(url) was already true for the button to be visible.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        } else {
            openBtn.setVisibility(View.GONE);
        }
    }
}
