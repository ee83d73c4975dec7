/*
 * Shows one server-hosted HTML page, the privacy policy by default, in a WebView below a banner
 * ad. The page is chosen by the url and key fields. When a Wi-Fi or mobile network is connected,
 * onCreate sends a POST request carrying the access key. If the JSON reply's first result has
 * success "1", the HTML stored under key is loaded into the WebView. LoadingWebViewClient keeps
 * link navigation inside the WebView and shows or hides the progress bar. A back key press inside
 * the WebView is sent through backHandler to step back through the page history.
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
import app.network.VolleySingleton;

import c.h.b.c.a.d_2;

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

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    // The page shown; About us, How it works and Instructions set their own.
    public String title = "Privacy Policy", url = ApiUrls.PRIVACY_POLICY_URL, key = "privacy";

    /**
     * This static accessor returns the activity's webView field. The response callback uses it to
     * reach the view that onCreate assigned.
     */
    public static WebView getWebView(PrivacyPolicyActivity activity) {
        return activity.webView;
    }

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Any NullPointerException from these three calls is printed and ignored, so the rest of
        // setup still runs.
        try {
            x().c(true);
            x().e(true);
            x().a(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        e_2.a(this, getString(R.string.admob_appId));

        adView = (AdView)findViewById(R.id.adViewAdMob);
        d_2.a_2 builder = new d_2.a_2();

        // Request for Ads
        builder.a.n = "android_studio:ad_template";
        d_2 adRequest = builder.a();

        // Load ads into Banner Ads
        adView.a(adRequest);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        // The WebView is drawn with a software layer instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The progress bar is shown from the start. It is hidden when a page finishes loading or
        // when the request or parsing fails.
        progressBar.setVisibility(View.VISIBLE);

        // The client is set before any content loads, so page start and finish events control the
        // progress bar from the first load.
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // A network counts only if its type name is WIFI or MOBILE and it is connected, the same
        // rule the other screens use.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Integer wifi = null;
        Integer mobile = null;

        for (NetworkInfo netInfo : connectivityManager.getAllNetworkInfo()) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    wifi = 1;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    mobile = 1;
        }

        boolean internet = (wifi != null || mobile != null);

        if (internet) {
            // Only the access key is added to the URL. Which page is fetched depends entirely on
            // the url field.
            Uri.Builder uri = Uri.parse(url).buildUpon();
            uri.appendQueryParameter("access_key", Config.ACCESS_KEY);

            StringRequest req = new StringRequest(Request.Method.POST, uri.toString(),

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply must be an object whose "result" array has, as its
                                // first element, "success" plus the HTML under the name held in
                                // key. For example,
                                // {"result":[{"success":"1","privacy":"<p>..</p>"}]} loads that
                                // paragraph. A missing field or an empty array throws
                                // JSONException, which is caught below.
                                JSONObject jObj = new JSONObject(response);
                                JSONArray jArray = jObj.getJSONArray("result");
                                JSONObject object = jArray.getJSONObject(0);
                                String success = object.getString("success");

                                if (success.equals("1")) {
                                    WebView webView = getWebView(PrivacyPolicyActivity.this);
                                    // The content is loaded as UTF-8 HTML text with no base URL.
                                    // Its page-finished event then hides the progress bar.
                                    webView.loadDataWithBaseURL(null, object.getString(key), "text/html", "UTF-8", null);

                                }
                                else {
                                    Toast.makeText(PrivacyPolicyActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse failures hide the progress bar so it does not keep
                                // spinning over a blank page.
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PrivacyPolicyActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // This runs for timeouts, network failures and error status codes, after the
                    // retry policy's attempts are used up.
                    error.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PrivacyPolicyActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }) {

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            // Each attempt may wait up to 60,000 ms, with Volley's default retry count and
            // backoff. Caching is off so the page text is always fetched fresh.
            int timeout_limit = 60000;
            req.setRetryPolicy(new DefaultRetryPolicy(
                    timeout_limit, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req.setShouldCache(false);

            VolleySingleton.getInstance(this).requestQueue.add(req);
        } else {
            Toast.makeText(PrivacyPolicyActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is handled here only on key-up and only when the WebView has
                // history. Returning true consumes the event, so the activity's own back handling
                // does not run. Returning false lets the back key reach the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && webView.canGoBack()) {
                    backHandler.sendEmptyMessage(WEBVIEW_BACK);
                    return true;
                }
                return false;
            }
        });
    }

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The link is loaded in this same WebView, and returning true tells WebView that the
            // app has handled it.
            view.loadUrl(url);
            return true;
        }

        // Show loader on url load
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Called when all page resources loaded
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // The error description is shown after "Error:" in a short toast. The progress bar is
            // left as it is.
            Toast.makeText(PrivacyPolicyActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This is the only message code backHandler acts on.
     */
    private static final int WEBVIEW_BACK = 1;

    /**
     * A Handler built with no arguments is bound to the Looper of the thread that builds it, here
     * the thread creating the activity, so goBack runs on that thread. Messages with any other
     * code are ignored.
     */
    public Handler backHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WEBVIEW_BACK: {
                    webView.goBack();
                    break;
                }
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Check Item selection
        switch (item.getItemId()) {
            // The action bar's home (Up) button closes this screen. All other items go to the
            // default handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
