/*
 * Shows the payment method passed in by the launching screen, pre-fills the add-money form from
 * the intent extras, and sends a profile request to the server when the screen opens. Submitting
 * the form is refused when accountStatus is "0" or the transaction number is the wrong length.
 * Otherwise, after a fresh connectivity check, the form values go to the server in an add-money
 * GET request. Both requests go on the shared VolleySingleton queue, and their results are handled
 * by listener classes that are given this activity.
 */
package com.fentevan.canyoufastercash.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiUrls;
import app.listeners.PaymentErrorListener;
import app.listeners.PaymentRequest;
import app.listeners.PaymentVerifyRequest;
import app.listeners.PaymentStatusResponseListener;
import app.listeners.PaymentVerifyErrorListener;
import app.listeners.PaymentVerifyResponseListener;
import app.network.VolleySingleton;
import app.session.SessionManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;

import util.StringUtils;

public class PaymentVerifictionActivity extends AppCompatActivity {

    /**
     * These hold the intent extras and are set only when the intent carries extras; otherwise they
     * stay null and the form is not pre-filled.
     */
    public String methodTitle, subtitle, amount, validity, currency, message;
    /**
     * These values are read from the form again on every submit tap. The submit handler also reads
     * accountStatus, and a value of "0" stops the add.
     */
    public String amountValue, transactionNumber, noteValue, validityValue, username, accountStatus, pendingTitle, pendingSubtitle;
    public int statusCode;
    public SessionManager sessionManager;
    public EditText amountInput, transactionInput, noteInput, validityInput;
    public TextView accountNameView, accountIdView, remarkView;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_verifiction);

        // Hooks

        amountInput = (EditText)findViewById(R.id.amountEt);
        transactionInput = (EditText)findViewById(R.id.transactionEt);
        noteInput = (EditText)findViewById(R.id.noteEt);
        validityInput = (EditText)findViewById(R.id.validityEt);
        accountNameView = (TextView)findViewById(R.id.accountNameTv);
        accountIdView = (TextView)findViewById(R.id.accountIdTv);
        remarkView = (TextView) findViewById(R.id.remarkTv);
        submitButton = (Button)findViewById(R.id.submitBt);
        sessionManager = new SessionManager(getApplicationContext());

        // SessionManager
        HashMap<String, String> user = sessionManager.getUserDetails();
        username = user.get("username");
        String password = user.get("password");

        if (getIntent().getExtras() != null) {
            methodTitle = getIntent().getStringExtra("TITLE");
            subtitle = getIntent().getStringExtra("SUBTITLE");
            amount = getIntent().getStringExtra("AMOUNT");
            validity = getIntent().getStringExtra("VALIDITY");
            currency = getIntent().getStringExtra("CURRENCY");
            message = getIntent().getStringExtra("MESSAGE");

            accountNameView.setText(methodTitle);
            accountIdView.setText(message);
            // The amount and currency are joined with a space, so "500" and "USD" give "500 USD".
            // The submit handler reads this text back as it stands, so the amount parameter
            // carries the currency too unless the user edits it.
            amountInput.setText(amount + " " + currency);
            validityInput.setText(validity);
            remarkView.setText(subtitle);
            // For example, a method title of "Card" gives the note "Card Offline Paid".
            noteInput.setText(methodTitle + " Offline Paid");
        }

        // A network counts only if its type name is WIFI or MOBILE (case ignored) and it reports
        // being connected. The wifi and mobile flags stay null until such a network is found.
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

        // This is true when at least one Wi-Fi or mobile network is connected. Any other network
        // type leaves it false.
        boolean internet = (wifi != null || mobile != null);

        if (internet) {
            // The profile request carries both of its values in the query string. Its response
            // goes to PaymentStatusResponseListener and any failure goes to PaymentErrorListener,
            // and both get this activity.
            Uri.Builder uri = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();

            uri.appendQueryParameter("access_key", Config.ACCESS_KEY);
            uri.appendQueryParameter("username", username);

            Request<String> req = new PaymentRequest(PaymentVerifictionActivity.this,

                    Request.Method.POST, // type

                    uri.toString(), // url

                    new PaymentStatusResponseListener(PaymentVerifictionActivity.this), // listener

                    new PaymentErrorListener(PaymentVerifictionActivity.this) // error listener

            );

            // Each attempt may wait up to 60,000 ms. The retry count and backoff multiplier are
            // Volley's defaults.
            int timeout_limit = 60000;
            req.setRetryPolicy(new DefaultRetryPolicy(
                    timeout_limit, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is turned off so the response is always fetched from the server rather than
            // served from Volley's cache.
            req.setShouldCache(false);

            // The request runs asynchronously on the shared queue, so the form can be used before
            // the response comes back.
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(req);
        }else {
            // With no network, the profile request is never sent. The submit button is still wired
            // up below and does its own check on every tap.
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }




        // Button Click Method
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button is disabled first so repeated taps cannot queue a second request.
                // Every path that rejects the submit turns it back on, but the path that queues
                // the request leaves it off, and nothing in this handler re-enables it.
                submitButton.setEnabled(false);

                try {
                    // getCurrentFocus() returns null when no view has focus. The exception this
                    // causes is caught, so the submit carries on.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // No focused view to hide the keyboard from
                }


                amountValue = StringUtils.textOf(amountInput);
                transactionNumber = StringUtils.textOf(transactionInput);
                noteValue = StringUtils.textOf(noteInput);
                validityValue = StringUtils.textOf(validityInput);

                // The blocked-account check runs before the transaction check. Because the
                // comparison is written as "0".equals(...), a null accountStatus does not throw;
                // it falls through to the length check.
                if ("0".equals(accountStatus)) {
                    submitButton.setEnabled(true);
                    remarkView.setVisibility(View.VISIBLE);
                    remarkView.setText("You cant't add money. Your account is blocked.");
                    remarkView.setTextColor(Color.parseColor("#ff0000"));
                } else if (transactionNumber.length() > 10  && transactionNumber.length() < 30) {

                    // This hides the remark view, which clears both any earlier error and the
                    // subtitle that was pre-filled into it.
                    remarkView.setVisibility(View.GONE);

                    // Connectivity is checked again at tap time because the network may have
                    // changed since onCreate ran.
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
                        submitButton.setEnabled(true);
                        Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                    }else {
                        // The button stays disabled while the add-money request is in flight.
                        submitButton.setEnabled(false);

                        ConnectivityManager connectivityManagers = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        Integer wifis = null;
                        Integer mobiles = null;

                        for (NetworkInfo netInfo : connectivityManagers.getAllNetworkInfo()) {
                            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                                if (netInfo.isConnected())
                                    wifis = 1;
                            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                                if (netInfo.isConnected())
                                    mobiles = 1;
                        }

                        boolean internets = (wifis != null || mobiles != null);
                        if (internets) {

                            // Every value is sent in the query string of a GET request: access
                            // key, username, transaction id, validity, amount, method title and
                            // note.
                            Uri.Builder uri = Uri.parse(ApiUrls.ADD_MONEY_URL).buildUpon();

                            uri.appendQueryParameter("access_key", Config.ACCESS_KEY);
                            uri.appendQueryParameter("username", username);
                            uri.appendQueryParameter("transaction_id", transactionNumber);
                            uri.appendQueryParameter("validity", validityValue);
                            uri.appendQueryParameter("amount", amountValue);
                            uri.appendQueryParameter("method", methodTitle);
                            uri.appendQueryParameter("note", noteValue);

                            // The outcome is handled by PaymentVerifyResponseListener and
                            // PaymentVerifyErrorListener, and both are given this activity.
                            Request<String> req = new PaymentVerifyRequest(PaymentVerifictionActivity.this,

                                    Request.Method.GET, // type

                                    uri.toString(), // url

                                    new PaymentVerifyResponseListener(PaymentVerifictionActivity.this), // listener

                                    new PaymentVerifyErrorListener(PaymentVerifictionActivity.this) //error listener

                            );

                            int timeout_limit = 60000;
                            req.setRetryPolicy(new DefaultRetryPolicy(
                                    timeout_limit, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            req.setShouldCache(false);

                            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(req);
                        } else {
                            submitButton.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                        }



                    }

                } else {
                    // An invalid length turns the button back on and shows the error in red in the
                    // remark view.
                    submitButton.setEnabled(true);
                    remarkView.setVisibility(View.VISIBLE);
                    remarkView.setText("Please Enter Valid Transaction Number");
                    remarkView.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        });
    }
}
