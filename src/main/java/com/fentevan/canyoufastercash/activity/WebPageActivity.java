package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import b.b.k.m_2;

import app.network.VolleySingleton;

import c.a.c.f_2;
import c.a.c.o;
import c.a.c.q;
import c.a.c.u;
import c.a.c.w.k_2;
import c.h.b.c.a.d_2;

import com.facebook.internal.g0.f.e_2;
import com.google.android.gms.ads.AdView;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Info page in the PrivacyPolicyActivity pattern: a banner, then the HTML that the page's
 * endpoint answers under its key ({"result":[{"success":"1","<key>":"<html>"}]}) in a WebView.
 * About us, How it works and Instructions differ only in title, endpoint and key.
 */
public abstract class WebPageActivity extends m_2 {

    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    public final String title, url, key;

    public WebPageActivity(String title, String url, String key) {
        this.title = title;
        this.url = url;
        this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);

        try {
            x().c(true);
            x().e(true);
            x().a(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        e_2.a(this, getString(R.string.admob_appId));
        adView = (AdView) findViewById(R.id.adViewAdMob);
        d_2.a_2 builder = new d_2.a_2();
        builder.a.n = "android_studio:ad_template";
        adView.a(builder.a());

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        boolean online = false;
        for (NetworkInfo ni : ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) && ni.isConnected())
                online = true;
        }

        if (online) {
            Uri.Builder uri = Uri.parse(url).buildUpon();
            uri.appendQueryParameter("access_key", Config.ACCESS_KEY);
            o req = new k_2(1, uri.toString(), new q.b_2() {
                @Override
                public void a(Object response) {
                    try {
                        JSONObject object = new JSONObject((String) response).getJSONArray("result").getJSONObject(0);
                        if (object.getString("success").equals("1")) {
                            webView.loadDataWithBaseURL(null, object.getString(key), "text/html", "UTF-8", null);
                        } else {
                            Toast.makeText(WebPageActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new q.a_2() {
                @Override
                public void a(u error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> e() {
                    return new HashMap<String, String>();
                }
            };
            req.n = new f_2(60000, 1, 1.0f);
            req.j = false;
            VolleySingleton.getInstance(this).requestQueue.a(req);
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }

        // Back inside the page goes back in its history first.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(WebPageActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
