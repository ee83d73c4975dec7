/*
 * Shows a contact page whose HTML comes from the server in a WebView, with a banner ad on the same
 * screen. onCreate sets up the views and checks for a connected Wi-Fi or mobile network. If one is
 * found, it queues a Volley POST whose listener loads the returned HTML; with no network it only
 * shows a toast. The progress bar is shared state: onCreate shows it, PageWebClient shows and
 * hides it around each page load, and both failure paths of the request hide it. The Back key
 * inside the WebView goes through the handler, so in-page history is walked back before the
 * activity's own back handling runs.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;

import c.h.b.c.a.d_2;

import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.internal.g0.f.e_2;
import com.google.android.gms.ads.AdView;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Built in the constructor, so it runs on the activity's main thread; message 1, posted by the
     * key listener set up in onCreate, makes the WebView go back one history step.
     */
    public Handler handler;
    public AdView adView;

    public ContactUsActivity() {
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ContactUsActivity.this.webView.goBack();
                }
            }
        };
    }

    /**
     * Volley delivers responses on the main thread, so this listener can touch the WebView and
     * show toasts directly.
     */
    class ContactResponseListener implements Response.Listener<String> {
        ContactResponseListener() {
        }

        /**
         * Expects {"result":[{"success":"1","contact":"<html>"}]} and reads only the first array
         * element. Any other success value shows a toast. Malformed JSON, an empty array or
         * missing keys stop the progress bar and show a toast.
         */
        public void onResponse(String response) {
            try {
                JSONArray jsonArray = (new JSONObject(response)).getJSONArray("result");
                JSONObject object = jsonArray.getJSONObject(0);

                String success = object.getString("success");

                if (success.equals("1")) {
                    WebView webView = ContactUsActivity.this.webView;
                    String contactUs = object.getString("contact");
                    // The HTML is shown as is (loadData would cut it at a "#"). PageWebClient.onPageFinished
                    // then hides the progress bar.
                    webView.loadDataWithBaseURL(null, contactUs, "text/html", "UTF-8", null);
                } else {
                    Toast.makeText(ContactUsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ContactUsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }

        }
    }

    class ContactErrorListener implements Response.ErrorListener {
        ContactErrorListener() {
        }

        /**
         * Reached once the retry policy set in onCreate gives up, for example after a timeout or
         * an HTTP error status; the bar is hidden because no page will load.
         */
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ContactUsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        f.a();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        try {
            x().c(true);
            x().e(true);
            x().a("Contact Us");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        e_2.a(this, getString(R.string.admob_appId));
        adView = (AdView) findViewById(R.id.adViewAdMob);
        // Create an ad request.
        d_2.a_2 adBuilder = new d_2.a_2();
        adBuilder.a.n = "android_studio:ad_template";
        d_2 adRequest = adBuilder.a();
        // Start loading the ad in the background.
        adView.a(adRequest);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // onPageFinished hides the bar, and so does a failed request; it stays visible when offline.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PageWebClient());
        // JavaScript is enabled so that scripts inside the returned contact HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);

        Boolean isInternetPresent = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // These stay null unless a matching network is connected; the test below checks only null
        // versus non-null and never reads false.
        Boolean isWifiConnected = null;
        Boolean isMobileConnected = null;

        // Only network types named WIFI or MOBILE are looked at, so if the only connected network
        // is of another type both flags stay null and the screen takes the offline branch.
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

        for (NetworkInfo netInfo : networkInfo) {

            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (netInfo.isConnected()) {
                    isWifiConnected = true;
                }
            }

            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (netInfo.isConnected()) {
                    isMobileConnected = true;
                }
            }
        }

        if (isWifiConnected != null || isMobileConnected != null) {
            isInternetPresent = true;
        } else {
            isInternetPresent = false;
        }

        // Check if user is connected to Internet
        if (isInternetPresent) {
            // appendQueryParameter encodes the key, so the request URL is CONTACT_US_URL with
            // access_key added as ?access_key=..., or as &access_key=... when the URL already has
            // a query.
            Uri.Builder builder = Uri.parse(ApiUrls.CONTACT_US_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, builder.toString(),
                    new ContactResponseListener(), new ContactErrorListener()) {
                // The POST carries an empty form body; the only input the server gets is the
                // access_key in the query string.
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap();
                    return params;
                }
            };

            // Each attempt may wait up to 60 000 ms before it times out; the retry count and
            // backoff are Volley's defaults.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // With caching off, every time the screen opens it fetches the page from the server
            // again.
            stringRequest.setShouldCache(false);
            VolleySingleton.getInstance(this).requestQueue.add(stringRequest);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event acts, so the matching key-down passes through without
                // effect. With no WebView history the listener returns false and the key reaches
                // the activity's normal back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && ContactUsActivity.this.webView.canGoBack()) {
                    ContactUsActivity.this.handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes this screen; any other item goes to the
     * default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class PageWebClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        /**
         * The bar is shown again for every new page, including links loaded through
         * shouldOverrideUrlLoading, and onPageFinished hides it.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * This uses the older error callback; the toast shows the WebView's own error description
         * text.
         */
        public void onReceivedError(WebView view, int rcode, String rdesc, String failurl) {
            Toast.makeText(ContactUsActivity.this, "Error:" + rdesc, Toast.LENGTH_SHORT).show();
        }

        /**
         * Every clicked link loads in this same WebView instead of going to another app, which
         * builds the history the Back key walks through.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
