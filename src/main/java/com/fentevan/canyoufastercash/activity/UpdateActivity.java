package com.fentevan.canyoufastercash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionManager;

import com.fentevan.canyoufastercash.R;

/**
 * Update screen opened by SplashActivity when the server has a newer version: shows the version,
 * its date and what is new; "Update" opens the update URL, "Later" (optional updates only) goes
 * on to the home or login screen.
 */
public class UpdateActivity extends AppCompatActivity {

    public String forceUpdate, whatsNew, updateDate, latestVersionName, updateUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        Intent intent = getIntent();
        forceUpdate = intent.getStringExtra("forceUpdate");
        whatsNew = intent.getStringExtra("whatsNew");
        updateDate = intent.getStringExtra("updateDate");
        latestVersionName = intent.getStringExtra("latestVersionName");
        updateUrl = intent.getStringExtra("updateURL");

        ((TextView) findViewById(R.id.versionTv)).setText("Version " + latestVersionName);
        ((TextView) findViewById(R.id.dateTv)).setText(updateDate);
        ((TextView) findViewById(R.id.whatsNewTv)).setText(whatsNew);

        findViewById(R.id.updateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
            }
        });

        // A forced update ("1") offers no way past this screen.
        Button laterBtn = (Button) findViewById(R.id.laterBtn);
        if ("1".equals(forceUpdate)) {
            laterBtn.setVisibility(View.GONE);
        }
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The splash below stays on "Loading...", so go on the way it would have.
                boolean loggedIn = new SessionManager(UpdateActivity.this).preferences.getBoolean("IsLoggedIn", false);
                Intent next = new Intent(UpdateActivity.this, loggedIn ? MainActivity.class : LoginActivity.class);
                next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(next);
                finish();
            }
        });
    }
}
