/*
 * Lets the signed-in user change their password. The user name and current password are read from
 * the session once, in onCreate. A tap on the change button first checks for a connected Wi-Fi or
 * mobile network and for two conditions that block the change, then calls changePassword.
 * changePassword checks the three fields in a fixed order and then POSTs the new password. When
 * the reply reports success "1", the session is re-saved with the new password and the screen
 * leaves through onBackPressed.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.api.ApiUrls;
import app.network.VolleySingleton;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.internal.d_2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public class ResetPasswordActivity extends AppCompatActivity {

    /**
     * storedPassword is the session's copy of the password, taken in onCreate. It is what the
     * typed current password is checked against, and no server call is made for that check.
     */
    public String oldPassword, newPassword, confirmPassword, username, storedPassword;
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public Button changeButton;
    /**
     * The click handler reads googleClient. When it is non-null and its d() returns true, the
     * change is refused.
     */
    public GoogleApiClient googleClient;
    public SessionManager sessionManager;
    public NestedScrollView rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        try {
            x().c(true);
            x().e(true);
            x().a("Reset Password");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        rootLayout = (NestedScrollView) findViewById(R.id.rootLayout);
        oldPasswordInput = (EditText) findViewById(R.id.edtOldPassword);
        newPasswordInput = (EditText) findViewById(R.id.edtNewPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.edtConfirmPassword);
        changeButton = (Button) findViewById(R.id.btnChange);
        sessionManager = new SessionManager(getApplicationContext());

        Volley.newRequestQueue(getApplicationContext());

        new d_2();

        // SessionManager
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("username");
        storedPassword = user.get("password");
        // The checks run in order: network, googleClient, then c.f.a_2.g(). Only when none of them
        // blocks the change is changePassword called.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A network counts only if its type name is WIFI or MOBILE and it reports being
                // connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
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

                if (!internet) {
                    // Create snackbar
                    Snackbar.make(rootLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                } else if (googleClient != null && googleClient.d()) {
                    // Create snackbar
                    Snackbar.make(rootLayout, "You can't change password.", Snackbar.LENGTH_LONG).show();
                } else if (c.f.a_2.g() != null) {
                    // Create snackbar
                    Snackbar.make(rootLayout, "You can't change password.", Snackbar.LENGTH_LONG).show();
                } else {
                    changePassword();
                }
            }
        });
    }

    /**
     * This must run on the main thread, because it reads the form fields and shows snackbars. The
     * request it sends reads newPassword when the body is built and again when the reply arrives.
     */
    public final void changePassword() {

        try {
            // getCurrentFocus() may return null, and the exception that causes is caught so
            // validation still runs.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // No focused view to hide the keyboard from
        }
        oldPassword = StringUtils.textOf(oldPasswordInput);
        newPassword = StringUtils.textOf(newPasswordInput);
        confirmPassword = StringUtils.textOf(confirmPasswordInput);
        // The first failing check shows its message and stops here. An empty field is reported
        // before a wrong current password.
        if (oldPassword.equalsIgnoreCase("") || newPassword.equalsIgnoreCase("") || confirmPassword.equalsIgnoreCase("")) {
            // Create snackbar
            Snackbar.make(rootLayout, "Please fill all the fields.", Snackbar.LENGTH_LONG).show();
        } else if (!storedPassword.equalsIgnoreCase(oldPassword)) {
            // Create snackbar
            Snackbar.make(rootLayout, "Incorrect current password", Snackbar.LENGTH_LONG).show();
        } else if (!newPassword.equals(confirmPassword)) {
            // Create snackbar
            Snackbar.make(rootLayout, "Password not match", Snackbar.LENGTH_LONG).show();
        } else if (newPassword.length() < 8 || newPassword.length() > 20) {
            // Create snackbar
            Snackbar.make(rootLayout, "Please enter valid password", Snackbar.LENGTH_LONG).show();
        } else {
            // The URL carries no query parameters. All values go in the POST body built by
            // getParams.
            Uri.Builder uri = Uri.parse(ApiUrls.UPDATE_PROFILE_URL).buildUpon();

            StringRequest req = new StringRequest(Request.Method.POST, uri.toString(),

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jObj = new JSONObject(response);
                                JSONArray jArray = jObj.getJSONArray("result");
                                JSONObject object = jArray.getJSONObject(0);
                                String success = object.getString("success");
                                String msg = object.getString("msg");
                                // On success, saveLogin stores the username with the new password,
                                // so later checks against the session use it. The toast uses the
                                // application context, so it stays visible after the screen goes
                                // back.
                                if (success.equals("1")) {
                                    sessionManager.saveLogin(username, newPassword);
                                    Toast.makeText(ResetPasswordActivity.this.getApplicationContext(), "Your password has been updated successfully.", Toast.LENGTH_LONG).show();
                                    onBackPressed();
                                } else {
                                    // Create snackbar
                                    Snackbar.make(rootLayout, "Failed!!! Try again..", Snackbar.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                // A malformed reply, or one missing "result", "success" or "msg",
                                // ends up here.
                                e.printStackTrace();
                                Snackbar.make(rootLayout, "Failed!!! Try again..", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Snackbar.make(rootLayout, "Failed!!! Try again..", Snackbar.LENGTH_LONG).show();
                }
            }) {

                @Override
                public Map<String, String> getParams() {
                    // Volley calls getParams when it builds the form body, so the values are read
                    // at send time. They are access_key, username and the new password under
                    // "password".
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("access_key", Config.ACCESS_KEY);
                    params.put("username", username);
                    params.put("password", newPassword);
                    return params;
                }
            };

            // Each attempt may wait up to 60,000 ms, with Volley's default retry count and
            // backoff. Caching is off so every change goes to the server.
            int timeout_limit = 60000;
            req.setRetryPolicy(new DefaultRetryPolicy(
                    timeout_limit, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            req.setShouldCache(false);

            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(req);
        }
    }
    @Override
    public void onBackPressed() {
        f.a();
    }
}
