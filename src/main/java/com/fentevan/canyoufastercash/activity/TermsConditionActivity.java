/*
 * Shows the terms and conditions in a web view. onCreate sets up the action bar and an ad view.
 * When a Wi-Fi or mobile network is connected, it posts a request whose JSON reply carries the
 * terms as HTML, and that HTML is rendered in the web view. PageWebViewClient keeps links inside
 * the web view and shows the progress bar while a page loads. A key listener and the handler turn
 * a back key press into a step back through the web view's history while there is one.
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

import app.api.ApiUrls;
import app.network.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermsConditionActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;

    /**
     * Does not call super, so the default back handling is not run from here.
     */
    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_condition);
        // If these calls throw NullPointerException, the trace is printed and the rest of setup
        // continues without the title.
        try
        {
            x().c(true);
            x().e(true);
            x().a("Terms & Conditions");
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
        // Ad setup runs before the web view is prepared; the request built here is handed to the
        // AdView found in the layout.
        e_2.a(this,
                getString(R.string.admob_appId));
        adView = (AdView) findViewById(R.id.adViewAdMob);
        d_2.a_2 builder = new d_2.a_2();
        builder.a.n = "android_studio:ad_template";
        d_2 adRequest = builder.a();
        adView.a(adRequest);


        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // Shown before any load and hidden only by onPageFinished. With no connection or a failed
        // request nothing loads, so it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PageWebViewClient());
        // Scripts inside the server-supplied terms HTML run only because JavaScript is enabled
        // here.
        webView.getSettings().setJavaScriptEnabled(true);

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // Only networks whose type name is WIFI or MOBILE count as connected.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        boolean isConnected = haveConnectedWifi || haveConnectedMobile;
        if(isConnected){
            Uri.Builder builder1 = Uri.parse(ApiUrls.TERMS_URL).buildUpon();
            builder1.appendQueryParameter("access_key", Config.ACCESS_KEY);
            StringRequest termsRequest = new StringRequest(Request.Method.POST, builder1.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                JSONObject obj = jsonArray.getJSONObject(0);
                                if (obj.getString("success").equals("1")){
                                    String terms = obj.getString("terms");
                                    // The HTML is rendered as data with no base URL. This still
                                    // fires onPageStarted and onPageFinished, which hide the
                                    // progress bar.
                                    webView.loadDataWithBaseURL(null, terms, "text/html", "UTF-8", null);
                                }else {
                                    // Any success value other than "1" shows a toast and leaves
                                    // the web view empty. A JSONException is only printed.
                                    Toast.makeText(TermsConditionActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures after the retries are only printed, and the user sees no
                            // message.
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
            // multiplier; caching is turned off below so the terms are fetched fresh.
            termsRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            termsRequest.setShouldCache(false);
            VolleySingleton.getInstance(TermsConditionActivity.this).requestQueue.add(termsRequest);

        }else {
            Toast.makeText(TermsConditionActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
        }


        // Back key goes back in the web view history when possible
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one press step back once. With no history, false
                // is returned and the key goes on to the activity's own back handling.
                if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP && webView.canGoBack()){
                    // The step back is posted to the handler and runs later on the main thread's
                    // message loop, not inside the key callback.
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });


    }
    /**
     * Created with the activity on the main thread, so it runs there. Only message code 1 is
     * handled; other codes are ignored.
     */
    public Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1 : webView.goBack(); break;
            }
        };
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The action bar's up arrow finishes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded in this same web view instead of an outside browser; returning
            // true marks the URL as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            // The error description from the web view is shown in a short toast. The progress bar
            // is not changed here.
            Toast.makeText(TermsConditionActivity.this, "Error:" + description,Toast.LENGTH_SHORT).show();

        }
    }
}
