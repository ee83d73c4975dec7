/*
 * Runs the phone-verification screen that sits between a sign-up or password-reset form and the
 * server. onCreate reads the form values from the launching intent, links six one-digit boxes,
 * starts a 60-second countdown that turns into a resend prompt when it ends, and asks FirebaseAuth
 * to send a code to countryCode plus phoneNumber. The submit card joins the six digits and sends
 * them with verificationId through firebaseAuth, passing an OtpVerificationListener along.
 * submitOtpRequest posts the stored sign-up fields to ApiUrls.REGISTER_URL through Volley and, on
 * success, opens LoginActivity as a new task. The public fields are the state all these steps
 * share.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c.h.b.c.m.j_2;
import c.h.c.d_2;
import c.h.c.k.a0;
import c.h.c.k.b0;

import app.api.ApiUrls;
import app.listeners.OtpPhoneAuthCallbacks;
import app.listeners.OtpVerificationListener;
import app.network.VolleySingleton;
import app.watchers.OtpTextWatcher;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.internal.g0.f.e_2;
import com.google.firebase.auth.FirebaseAuth;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {

    public ScrollView parentLayout;
    /**
     * During the countdown timerText is shown while didntReceiveText and timerLayout are hidden;
     * onFinish reverses this so the resend row appears.
     */
    public TextView timerText, didntReceiveText, resendText, phoneNumberText, countryCodeText;
    /**
     * Holds the most recently started timer; resend replaces it and onDestroy cancels whatever it
     * holds.
     */
    public CountDownTimer countDownTimer;
    public EditText otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6;
    public ImageView backImage;
    public CardView submitCard;
    public LinearLayout timerLayout;
    public ProgressBar progressBar;
    /**
     * Filled from intent extras in onCreate. The "regulerSignUp" tag sets all of them,
     * "forgetPassword" sets only countryCode and phoneNumber, and any other tag leaves them all
     * null.
     */
    public String firstName, lastName, username, email, countryCode, phoneNumber, password, referralCode, deviceId, imeiNumber, ipAddress;
    /**
     * signUpEnabled is set to "true" in onCreate and read by submitOtpRequest to pick a branch;
     * requestTag is the "tag" extra that picks the flow.
     */
    public String signUpEnabled, requestTag;
    //firebase
    public FirebaseAuth firebaseAuth;
    /**
     * Read when the submit card is clicked, so the code is paired with whatever value this field
     * holds at that moment.
     */
    public String verificationId;
    /**
     * Set to an OtpPhoneAuthCallbacks bound to this activity in either extras branch, and reused
     * by the resend click.
     */
    public b0 verificationCallbacks;
    /**
     * The resend call passes it along with a boolean that is true only when it is non-null.
     */
    public a0 resendToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Submit uses this default instance, while the send and resend calls fetch one with
        // FirebaseAuth.getInstance(d_2.g()).
        firebaseAuth = FirebaseAuth.getInstance();
        SharedPreferences result_preferences = getApplicationContext().getSharedPreferences(("Pref"), Context.MODE_PRIVATE);
        result_preferences.edit();

        signUpEnabled = "true";

        parentLayout = findViewById(R.id.parent_layout);
        submitCard = findViewById(R.id.card_submit_code);
        backImage = findViewById(R.id.img_back);
        timerText = findViewById(R.id.txt_timer);
        didntReceiveText = findViewById(R.id.txt_didnt);
        resendText = findViewById(R.id.txt_resend);
        phoneNumberText = findViewById(R.id.txt_phone_number);
        countryCodeText = findViewById(R.id.txt_country_code);
        timerLayout = findViewById(R.id.ll_timer);
        progressBar = findViewById(R.id.progressBar);

        //Otp edit text watcher

        otpInput1 = findViewById(R.id.et_otp1);
        otpInput2 = findViewById(R.id.et_otp2);
        otpInput3 = findViewById(R.id.et_otp3);
        otpInput4 = findViewById(R.id.et_otp4);
        otpInput5 = findViewById(R.id.et_otp5);
        otpInput6 = findViewById(R.id.et_otp6);

        // Each box's watcher gets the box after it and the box before it. The first box passes
        // itself as its predecessor and the last passes itself as its successor, so neither end of
        // the chain is null.
        otpInput1.addTextChangedListener(new OtpTextWatcher(otpInput2, otpInput1));
        otpInput2.addTextChangedListener(new OtpTextWatcher(otpInput3, otpInput1));
        otpInput3.addTextChangedListener(new OtpTextWatcher(otpInput4, otpInput2));
        otpInput4.addTextChangedListener(new OtpTextWatcher(otpInput5, otpInput3));
        otpInput5.addTextChangedListener(new OtpTextWatcher(otpInput6, otpInput4));
        otpInput6.addTextChangedListener(new OtpTextWatcher(otpInput6, otpInput5));

        //timer method
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts down 60,000 ms in 1,000 ms ticks. Each tick rewrites the label, and onFinish
        // brings up the resend prompt.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Used for formatting digit to be in 2 digits only
                long minutes = millisUntilFinished / 60000;
                // Example: 59,500 ms left gives minutes = 0 and seconds = 59,500 / 1000 = 59 after
                // integer division, so the label reads 00:59.
                long seconds = (millisUntilFinished % 60000) / 1000;
                // %02d pads each part to two digits, so 5 seconds shows as 05.
                String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);

                timerText.setText(timeLeftFormatted);
                // The visibility is set again on every tick, which keeps the resend row hidden for
                // the whole countdown.
                timerText.setVisibility(View.VISIBLE);
                didntReceiveText.setVisibility(View.GONE);
                timerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                timerText.setVisibility(View.GONE);
                didntReceiveText.setVisibility(View.VISIBLE);
                timerLayout.setVisibility(View.VISIBLE);
            }
        }.start();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        resendText.setOnClickListener(new View.OnClickListener() {
            // Resend reads countryCode, phoneNumber and verificationCallbacks as set by an extras
            // branch in onCreate, so it relies on one of those branches having run.
            @Override
            public void onClick(View v) {
                // sends a new code to the same number; the callbacks take its verification id
                FirebaseAuth.getInstance(d_2.g()).a(countryCode + phoneNumber, 60L, TimeUnit.SECONDS, verificationCallbacks,
                        OTPActivity.this, j_2.a, resendToken != null, resendToken);
                // A fresh 60-second timer with the same tick and finish handling is stored in
                // countDownTimer. The resend row stays hidden until this timer runs out.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Used for formatting digit to be in 2 digits only
                        long minutes = millisUntilFinished / 60000;
                        long seconds = (millisUntilFinished % 60000) / 1000;
                        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);

                        timerText.setText(timeLeftFormatted);
                        timerText.setVisibility(View.VISIBLE);
                        didntReceiveText.setVisibility(View.GONE);
                        timerLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        timerText.setVisibility(View.GONE);
                        didntReceiveText.setVisibility(View.VISIBLE);
                        timerLayout.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });
        submitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the typed code against the one sent; OtpVerificationListener then registers.
                String code = otpInput1.getText().toString() + otpInput2.getText() + otpInput3.getText()
                        + otpInput4.getText() + otpInput5.getText() + otpInput6.getText();
                // The six boxes are joined with nothing in between, so empty boxes add nothing:
                // digits in only four boxes give a four-character code. The code is paired with
                // the current verificationId.
                firebaseAuth.a(new c.h.c.k.z(verificationId, code)).a(OTPActivity.this, new OtpVerificationListener(OTPActivity.this));
            }
        });

        //read the request extras and send the OTP to the given phone number
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The tag picks the flow. A value other than the two handled below sends no code and
            // leaves the phone labels empty.
            requestTag = extras.getString("tag");

            // Sign-up copies every form field, because submitOtpRequest later posts them all to
            // the server.
            if (requestTag.equals("regulerSignUp")) {

                firstName = extras.getString("fname");
                lastName = extras.getString("lname");
                username = extras.getString("uname");
                email = extras.getString("email");
                countryCode = extras.getString("ccode");
                phoneNumber = extras.getString("phone");
                password = extras.getString("pass");
                referralCode = extras.getString("rcode");
                deviceId = extras.getString("device");
                imeiNumber = extras.getString("imei_no");
                ipAddress = extras.getString("ip_addr");

                countryCodeText.setText(countryCode);
                phoneNumberText.setText(phoneNumber);
                // Example: countryCode "+1" and phoneNumber "5550100" give "+15550100", the string
                // the code is sent to.
                String mobileNo = countryCode + phoneNumber;
                // The callbacks are created before the send so that resend can pass the same
                // object again.
                verificationCallbacks = new OtpPhoneAuthCallbacks(OTPActivity.this);
                FirebaseAuth mAuth = FirebaseAuth.getInstance(d_2.g());
                e_2.b(mobileNo);
                e_2.a(this);
                e_2.a(verificationCallbacks);
                // First send: a 60-second timeout, the stored callbacks, false, and a null token,
                // since no earlier token is in play.
                mAuth.a(mobileNo, 60L, TimeUnit.SECONDS, verificationCallbacks, this, j_2.a, false, null);
            } else if (requestTag.equals("forgetPassword")) {
                // Password reset needs only the number, so the other sign-up fields stay null and
                // the phone labels are not filled.
                countryCode = extras.getString("ccode");
                phoneNumber = extras.getString("phone");
                String mobileNo = countryCode + phoneNumber;
                verificationCallbacks = new OtpPhoneAuthCallbacks(OTPActivity.this);
                FirebaseAuth mAuth = FirebaseAuth.getInstance(d_2.g());
                e_2.b(mobileNo);
                e_2.a(this);
                e_2.a(verificationCallbacks);
                mAuth.a(mobileNo, 60L, TimeUnit.SECONDS, verificationCallbacks, this, j_2.a, false, null);
            }

        }
    }

    /**
     * Checks for a connected Wi-Fi or mobile network, then posts the sign-up fields stored by
     * onCreate. The reply decides whether the screen goes back or moves on to LoginActivity. With
     * no connection it only shows a toast and sends nothing.
     */
    public void submitOtpRequest() {

        boolean haveWifiConnected = false;
        boolean haveMobileConnected = false;

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Scans every network the ConnectivityManager reports and matches each one by its type
        // name, ignoring case.
        NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();

        for (NetworkInfo networkInfo : networkInfoArray) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) {
                    haveWifiConnected = true;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) {
                    haveMobileConnected = true;
                }
            }
        }

        // Example: Wi-Fi is off and mobile data is connected, so haveMobileConnected is true and
        // the request goes ahead.
        if (haveWifiConnected || haveMobileConnected) {

            if (signUpEnabled == "true") {

                Toast.makeText(getApplicationContext(), referralCode, Toast.LENGTH_LONG).show();
                // The progress bar stays visible until one of the response, parse-error or
                // network-error paths below hides it.
                progressBar.setVisibility(View.VISIBLE);
                //for simple sign up system
                String registerUrl = ApiUrls.REGISTER_URL;
                // The builder only collects the form fields for getParams. The request itself
                // targets registerUrl unchanged.
                Uri.Builder builder = Uri.parse(registerUrl).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("first_name", firstName);
                builder.appendQueryParameter("last_name", lastName);
                builder.appendQueryParameter("username", username);
                builder.appendQueryParameter("password", password);
                builder.appendQueryParameter("email", email);
                builder.appendQueryParameter("country_code", countryCode);
                builder.appendQueryParameter("phone_no", phoneNumber);
                builder.appendQueryParameter("device_id", deviceId);
                builder.appendQueryParameter("imei_no", imeiNumber);
                builder.appendQueryParameter("ip_addr", ipAddress);
                builder.appendQueryParameter("referer", referralCode);
                // The POST goes to the plain URL. The body comes from getParams, which Volley
                // calls when it sends the request.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, registerUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must look like {"result":[{"success":..., "msg":...}]}. A
                            // missing key, a non-array result or an empty array throws
                            // JSONException, which the catch below handles.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            JSONObject jsonObjectResult = jsonArray.getJSONObject(0);

                            String success = jsonObjectResult.getString("success");
                            String msg = jsonObjectResult.getString("msg");

                            // "0" returns to the previous screen and shows the server's msg. "1"
                            // moves on to login. Any other value takes neither branch.
                            if (success.equals("0")) {

                                onBackPressed();
                                progressBar.setVisibility(View.GONE);

                                Toast.makeText(OTPActivity.this, "" + msg, Toast.LENGTH_LONG).show();

                            } else if (success.equals("1")) {

                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(OTPActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK starts LoginActivity as the
                                // root of a new task, so Back cannot return to this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Closes this activity after the login screen has been started.
                                finish();

                            }
                        } catch (JSONException e) {

                            // Parse failures hide the progress bar and show a generic message
                            // instead of the server's msg.
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(OTPActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Timeouts and HTTP or network errors reported by Volley end here with the
                        // same generic message.
                        error.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(OTPActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        // the builder's fields travel in the POST body, not in the URL
                        Map<String, String> params = new HashMap<>();
                        // Each query pair becomes a body entry. Example: a built query of
                        // first_name=Ann&phone_no=5550100 yields the map {first_name: "Ann",
                        // phone_no: "5550100"}, with values decoded. A repeated name keeps only
                        // its first value.
                        Uri form = builder.build();
                        for (String name : form.getQueryParameterNames()) {
                            params.put(name, form.getQueryParameter(name));
                        }
                        return params;
                    }
                };
                // Waits up to 60 seconds for the first attempt and uses Volley's default retry
                // count and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Turns off Volley's response cache for this request.
                stringRequest.setShouldCache(false);
                // Requests go through the shared VolleySingleton queue, which is built from the
                // application context.
                VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(stringRequest);

            } else {

                // Follows the branch above step for step, except that it does not send a referer
                // field.
                Toast.makeText(getApplicationContext(), ApiUrls.REGISTER_URL, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.VISIBLE);

                //for simple sign up system
                String registerUrl = ApiUrls.REGISTER_URL;
                Uri.Builder builder = Uri.parse(registerUrl).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("first_name", firstName);
                builder.appendQueryParameter("last_name", lastName);
                builder.appendQueryParameter("username", username);
                builder.appendQueryParameter("password", password);
                builder.appendQueryParameter("email", email);
                builder.appendQueryParameter("country_code", countryCode);
                builder.appendQueryParameter("phone_no", phoneNumber);
                builder.appendQueryParameter("device_id", deviceId);
                builder.appendQueryParameter("imei_no", imeiNumber);
                builder.appendQueryParameter("ip_addr", ipAddress);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, registerUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            JSONObject jsonObjectResult = jsonArray.getJSONObject(0);

                            String success = jsonObjectResult.getString("success");
                            String msg = jsonObjectResult.getString("msg");

                            if (success.equals("0")) {

                                onBackPressed();
                                progressBar.setVisibility(View.GONE);

                                Toast.makeText(OTPActivity.this, "" + msg, Toast.LENGTH_LONG).show();

                            } else if (success.equals("1")) {

                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(OTPActivity.this, "" + msg, Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(OTPActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(OTPActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }) {
                    @Override
                    public Map<String, String> getParams() {
                        // the builder's fields travel in the POST body, not in the URL
                        Map<String, String> params = new HashMap<>();
                        Uri form = builder.build();
                        for (String name : form.getQueryParameterNames()) {
                            params.put(name, form.getQueryParameter(name));
                        }
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                stringRequest.setShouldCache(false);
                VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(stringRequest);

            }

        } else {
            // Without a connected Wi-Fi or mobile network, no request is built and the progress
            // bar is left as it was.
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDownTimer is assigned in onCreate, so it is set by now. Cancelling it stops ticks
        // from updating the views of a destroyed activity.
        countDownTimer.cancel();
    }

}
