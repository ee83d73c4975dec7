/*
 * Decides where the app goes at launch. onCreate logs a hash of each signing certificate and
 * checks for a connected Wi-Fi or mobile network. If one is found it posts a version request; if
 * not, it only shows a no-internet message. The response callback fills the update fields,
 * compares the server's version number with this build's, and opens the update, main or login
 * screen. The exitRequested flag set by onBackPressed is checked in that callback, so a back press
 * before the reply arrives stops all navigation.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.api.ApiUrls;
import app.session.SessionManager;
import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity
{
    public ProgressBar progressBar;
    public TextView loadingText;
    /**
     * Filled only from a successful version reply, and read later in the same callback to build
     * the update screen's extras.
     */
    public String forceUpdate,whatsNew,updateDate,updateUrl,latestVersionName;
    public SessionManager session;
    /**
     * Written by onBackPressed and read in the version response callback; once true, no update,
     * Main or Login screen is opened.
     */
    public boolean exitRequested;
    /**
     * Does not call super, so the default back handling (finishing the activity) is not run from
     * here.
     */
    @Override


    public void onBackPressed() {
        exitRequested = true;
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        session = new SessionManager(
                getApplicationContext());
        loadingText = (TextView) findViewById(R.id.loadingTv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // SRC_IN keeps the spinner's shape but replaces its colour with white.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

        // Logs a Base64 digest of each signing certificate under the tag "KeyHash:". Lookup or
        // digest failures are only printed, and startup continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }

        // Only networks whose type name is WIFI or MOBILE count; a connected network of any other
        // type leaves isConnected false.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        boolean isConnected = haveConnectedWifi || haveConnectedMobile;
        if (isConnected) {
            loadingText.setText("Loading...");
            // version of this build, compared with the server's latest version
            final int versionCode = 4;
            // The access key goes in the query string; the POST body stays empty because getParams
            // returns no entries.
            Uri.Builder builder = Uri.parse(ApiUrls.UPDATE_APP_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            StringRequest versionRequest = new StringRequest(Request.Method.POST, builder.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Expects {"result":[{...}]}. An empty array, a missing key or
                                // non-JSON text throws JSONException, and the callback returns
                                // with "Loading..." still shown.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                JSONObject obj = jsonArray.getJSONObject(0);
                                // success is compared as a string, so any value other than "1"
                                // ends the flow with the restart message.
                                if (obj.getString("success").equals("1")){
                                    forceUpdate = obj.getString("force_update");
                                    whatsNew = obj.getString("whats_new");
                                    updateDate = obj.getString("update_date");
                                    latestVersionName = obj.getString("latest_version_name");
                                    updateUrl = obj.getString("update_url");
                                } else {
                                    loadingText.setText("Restart app and try again...");
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }

                            boolean isAppUpateRequired = false;
                            try {
                                // latest_version_name must be a plain integer. For example, "5"
                                // gives 5 and 4 < 5, so an update is required. "4" gives no
                                // update. "1.2" throws NumberFormatException, which is caught
                                // below and shows the restart message.
                                int code = Integer.parseInt(latestVersionName);

                                if (versionCode < code) {
                                    isAppUpateRequired = true;
                                }

                                if (isAppUpateRequired && !exitRequested) {

                                    // A forced update clears the whole task, so the update screen
                                    // becomes the only activity and back cannot return to the
                                    // splash.
                                    if (forceUpdate.equals("1")) {

                                        Intent updateIntent = new Intent(SplashActivity.this, UpdateActivity.class);

                                        updateIntent.putExtra("forceUpdate", forceUpdate);
                                        updateIntent.putExtra("whatsNew", whatsNew);
                                        updateIntent.putExtra("updateDate", updateDate);
                                        updateIntent.putExtra("latestVersionName", latestVersionName);
                                        updateIntent.putExtra("updateURL", updateUrl);

                                        updateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        updateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        startActivity(updateIntent);

                                    } else if (forceUpdate.equals("0")) {
                                        // An optional update is pushed on top of the splash, which
                                        // is not finished here. If force_update is neither "1" nor
                                        // "0", no screen opens.
                                        Intent updateIntent = new Intent(SplashActivity.this, UpdateActivity.class);

                                        updateIntent.putExtra("forceUpdate", forceUpdate);
                                        updateIntent.putExtra("whatsNew", whatsNew);
                                        updateIntent.putExtra("updateDate", updateDate);
                                        updateIntent.putExtra("latestVersionName", latestVersionName);
                                        updateIntent.putExtra("updateURL", updateUrl);

                                        startActivity(updateIntent);
                                    }

                                } else {
                                    if (!exitRequested) { // set once back was pressed, then no screen is opened
                                        // The flag defaults to false, so a device with no stored
                                        // login goes to the login screen.
                                        if (session.preferences.getBoolean("IsLoggedIn", false) == true) {
                                            Intent startActivity = new Intent(getApplicationContext(),
                                                    MainActivity.class);
                                            startActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(startActivity);
                                            // Finishing the splash keeps back on the next screen
                                            // from returning to it.
                                            finish();
                                        } else {
                                            Intent startActivity = new Intent(getApplicationContext(),
                                                    LoginActivity.class);
                                            startActivity(startActivity);
                                            finish();
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingText.setText("Restart app and try again...");
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure after the retries is only printed; the text stays
                            // "Loading..." and no screen opens.
                            error.printStackTrace();
                        }
                    }) {

                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    return params;
                }

            };
            // Each attempt waits up to 60000 ms, with Volley's default retry count and backoff
            // multiplier.
            versionRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            // No caching, so each launch asks the server again rather than reusing an old reply.
            versionRequest.setShouldCache(false);
            // Volley delivers the reply on the main thread, which is why the callback can change
            // loadingText and start activities directly.
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(versionRequest);



        }
        else {
            // No request is sent, so nothing further happens until the app is started again.
            loadingText.setText("No internet...");
        }




    }

}
