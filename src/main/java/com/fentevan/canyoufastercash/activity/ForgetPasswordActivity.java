/*
 * Lets a user ask the server for a password reset by email, and returns to the previous screen
 * when the server accepts. The send link checks only that the email field is not empty. It then
 * queues a Volley GET that carries the access key and the email as query parameters. The nested
 * listeners show the server's message: a success value of "0" keeps the user on the form, and any
 * other value shows the message and backs out.
 */
package com.fentevan.canyoufastercash.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;

import util.StringUtils;

import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity {
    public EditText emailField;
    public TextView sendText;
    public TextView signInLink;
    /**
     * Holds the text read on the last send click.
     */
    public String email;

    class SignInClickListener implements View.OnClickListener {
        SignInClickListener() {
        }

        public void onClick(View v) {
            // The sign-in link only performs the normal back action, the same exit the response
            // listener takes after a successful request.
            ForgetPasswordActivity.this.onBackPressed();
        }
    }

    class SendClickListener implements View.OnClickListener {
        SendClickListener() {
        }

        public void onClick(View v) {
            ForgetPasswordActivity.this.email = StringUtils.textOf(ForgetPasswordActivity.this.emailField);
            // Only emptiness is checked here; the format of the address is not.
            if (ForgetPasswordActivity.this.email.isEmpty()) {
                Toast.makeText(ForgetPasswordActivity.this.getApplicationContext(), "Please enter your email", Toast.LENGTH_LONG).show();
            } else {
                Uri.Builder builder = Uri.parse(ApiUrls.FORGOT_PASSWORD_URL).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("email", ForgetPasswordActivity.this.email);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, builder.toString(),
                        new ResetResponseListener(), new ResetErrorListener()) {
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap();
                        return params;
                    }
                };

                // Each attempt may wait up to 60 000 ms, with Volley's default retries and
                // backoff; caching is off so every click sends a fresh request.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                stringRequest.setShouldCache(false);
                VolleySingleton.getInstance(ForgetPasswordActivity.this.getApplicationContext()).requestQueue.add(stringRequest);
            }

        }

        /**
         * Failures are logged and the user is told that the request failed.
         */
        class ResetErrorListener implements Response.ErrorListener {
            ResetErrorListener() {
            }

            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(ForgetPasswordActivity.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }

        class ResetResponseListener implements Response.Listener<String> {
            ResetResponseListener() {
            }

            /**
             * Reads success and msg from the first element of the "result" array. Both keys must
             * be present: a missing msg throws even when success is set.
             */
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("result");
                    object = jsonArray.getJSONObject(0);

                    String success = object.getString("success");
                    String message = object.getString("msg");
                    // "0" shows the message and keeps the form open for another try; for example,
                    // success "1" with msg "Check your inbox" shows that text and leaves the
                    // screen.
                    if (success.equals("0")) {
                        Toast.makeText(ForgetPasswordActivity.this.getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ForgetPasswordActivity.this.getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
                        ForgetPasswordActivity.this.onBackPressed();
                    }
                } catch (JSONException e) {
                    // Malformed JSON, an empty result array or a missing key is only logged; the
                    // user sees no toast.
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Wires the two clickable TextViews; no request is made until the send link is tapped.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        emailField = (EditText) findViewById(R.id.emailEt);
        sendText = (TextView) findViewById(R.id.sendTv);
        signInLink = (TextView) findViewById(R.id.link_signin);
        signInLink.setOnClickListener(new SignInClickListener());
        sendText.setOnClickListener(new SendClickListener());
    }
}
