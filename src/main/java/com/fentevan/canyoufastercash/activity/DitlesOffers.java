/*
 * Shows one offer passed in through the launching Intent's extras and opens its link when the user
 * confirms. onCreate reads the offer fields, loads the picture into the background image, and
 * fills in the name, the ad copy and the HTML description. The button then shows a spinner dialog
 * that can't be cancelled, waits three seconds on a worker thread and starts an ACTION_VIEW Intent
 * for the link.
 */
package com.fentevan.canyoufastercash.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.n.a.u;

import com.fentevan.canyoufastercash.R;

public class DitlesOffers extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String name;
    public String description;
    public String picture;
    public String link;
    public String adCopy;

    public DitlesOffers() {
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ditles_offers);

        // getExtras() returns null when the Intent has no extras, so whatever starts this screen
        // must supply them; a missing key only gives a null string.
        Bundle b = getIntent().getExtras();
        name = b.getString("names");
        adCopy = b.getString("adcopy");
        description = b.getString("dsc");
        b.getString("payout");
        link = b.getString("link");
        picture = b.getString("picture");

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ImageView iv = (ImageView) findViewById(R.id.bg_image);
        u mImageLoader = u.a();
        mImageLoader.a(picture).a(iv, null);

        Button completeButton = (Button) findViewById(R.id.complete_button);
        TextView name_tx = (TextView) findViewById(R.id.name1);
        TextView adcopy_tx = (TextView) findViewById(R.id.adcopy);
        TextView dsc_tx = (TextView) findViewById(R.id.dsc);

        name_tx.setText(link);
        name_tx.setText(name);
        adcopy_tx.setText(adCopy);
        // Html.fromHtml turns tags in the description into styled text instead of showing them as
        // literal markup.
        dsc_tx.setText(Html.fromHtml(description));

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(DitlesOffers.this);
                progressDialog.setMessage("الرجاء الانتظار");
                progressDialog.setTitle("يجري تجميع البيانات لتنفيذ المهمة");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // Because this is set after show(), from then on neither Back nor a tap outside
                // can close the dialog before the wait ends.
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The pause is a fixed 3000 ms; if the thread is interrupted the
                            // exception is only logged and the flow goes on to dismiss the dialog
                            // and open the link.
                            Thread.sleep(3000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        progressDialog.dismiss();
                        // an offer without a link (absent, or JSON null read as "null") opens nothing
                        if (link != null && !link.equals("null")) {
                            // ACTION_VIEW lets the system pick an app that handles the link's
                            // scheme, such as a browser for an http or https address.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

                            DitlesOffers.this.startActivity(i);
                        }

                    }
                }
                ).start();
            }
        });


    }


}
