/*
 * Hosts one screen picked by the "show" intent extra, and runs the app's coin purchase and
 * redemption flows. onCreate and onResume read the username from SessionManager and refresh
 * coinTotal from the profile endpoint, and onCreate also starts TokenFetchTask for the drop-in
 * token. startPurchase stores the wallet, amount, validity, remark and type in fields, then hands
 * off to the Paytm checksum and SDK flow, a UPI app, the Braintree drop-in, or
 * PaymentVerifictionActivity; UPI and drop-in results return through onActivityResult, and
 * a(Bundle) handles a Paytm outcome. Successful payments end in recordCoinPurchase, and
 * startRedeem opens a payout dialog whose data submitRedeemRequest sends. Because these steps
 * share instance fields, startPurchase or startRedeem must run before the matching record or
 * submit call.
 */
package com.fentevan.canyoufastercash.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;


import c.d.a.l0.h_2;
import c.m.a.e_2;
import app.listeners.TransactionDetailsOkListener;
import app.listeners.TransactionDetailsCancelListener;
import app.listeners.FragmentDismissClickListener;
import app.listeners.CheckoutRequest;
import app.listeners.CheckoutResponseListener;
import app.listeners.CheckoutErrorListener;
import app.listeners.RedeemCoinsClickListener;
import app.api.ApiUrls;
import app.dice.NotificationFragment;
import app.dice.ProfileFragment;
import app.dice.ReferEarnFragment;
import app.dice.RollDiceFragment;
import app.dice.ScratchWinFragment;
import app.dice.SettingsFragment;
import app.dice.SlotMachineFragment;
import app.dice.SpinFragment;
import app.dice.SubscriptionFragment;
import app.dice.TopUsersFragment;
import app.paytm.PaytmApi;
import app.paytm.PaytmOrderParams;
import app.paytm.PaytmOrderResponse;
import app.session.SessionManager;
import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.braintreepayments.api.dropin.DropInActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;


import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import m.b0;
import m.d_2;
import m.e0;
import m.f0;
import m.g0;
import m.j_2;
import m.x;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentsActivity extends AppCompatActivity implements e_2 {
    /**
     * The three request codes (BHIM 0, drop-in 1, Google Pay 2) are distinct, so onActivityResult
     * can tell which launched activity is returning.
     */
    private static final int BRAINTREE_REQUEST_CODE = 1;
    /**
     * Endpoint that TokenFetchTask passes along when asking for the drop-in client token;
     * checkoutUrl below is where the drop-in nonce is posted.
     */
    public final String mainUrl = Config.BASE_URL + "main.php";
    public final String checkoutUrl = Config.BASE_URL + "checkout.php";
    /**
     * Shared purchase state. startPurchase or startRedeem fills walletName, amount, displayAmount,
     * validity or coins, remark and type, and recordCoinPurchase or submitRedeemRequest later
     * reads them. A second purchase started before the first is recorded overwrites them. token is
     * written by TokenFetchTask.
     */
    public String username, walletName, amount, coins, paytmStatus, orderId, transactionId, token, validity, remark, type, displayAmount;
    /**
     * Rebuilt as a new map with "amount" and "nonce" each time a drop-in result arrives, replacing
     * any earlier map.
     */
    public HashMap<String, String> requestParams;
    /**
     * Last coin balance reported by the profile endpoint. It stays 0 until the first successful
     * fetch, and startRedeem compares against it.
     */
    public int coinTotal = 0;
    public SessionManager sessionManager;
    /**
     * Set to this activity at the start of onCreate, before loadSession and fetchCoinTotal use it.
     */
    public FragmentsActivity context;
    /**
     * Package names used with setPackage, so each UPI intent opens only that app and not a
     * chooser.
     */
    public String googlePayPackage = "com.google.android.apps.nbu.paisa.user";
    public String bhimPackage = "in.org.npci.upiapp";
    public String payeeName;
    private static final int BHIM_REQUEST_CODE = 0;
    private static final int GPAY_REQUEST_CODE = 2;

    /**
     * Creates a fresh SessionManager and caches the stored username. It runs before each
     * fetchCoinTotal because that request and the transaction requests send username.
     */
    public final void loadSession() {
        sessionManager = new SessionManager(context);
        HashMap<String, String> userDetails = sessionManager.getUserDetails();
        username = userDetails.get("username");
    }

    /**
     * Refreshes coinTotal from the profile endpoint, but only when a WIFI or MOBILE network
     * reports connected. It sends access_key and username as URL query parameters. On a reply
     * whose first result has success "1", it stores coin_total and writes it into MainActivity's
     * balance view.
     */
    public final void fetchCoinTotal() {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        Integer nw = null;
        // Scans every network, not only the active one. nw becomes non-null if any WIFI or MOBILE
        // entry is connected, so one connected type is enough.
        NetworkInfo[] net = conMgr.getAllNetworkInfo();
        for (NetworkInfo networkInfo : net) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) nw = 1;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) nw = 1;
        }
        boolean isInternetPresent = nw != null;
        if (isInternetPresent) {
            Uri.Builder builder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", username);
            String urlString = builder.toString();

            // The body params map is empty, so all data travels in the query string built above.
            StringRequest obtainDataRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Expected reply shape: {"result":[{"success":"1","coin_total":250}]}.
                        // With that reply coinTotal becomes 250. A missing key or an empty array
                        // throws JSONException, which is only printed, so coinTotal keeps its old
                        // value.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        JSONObject object = jsonArray.getJSONObject(0);
                        String success = object.getString("success");
                        if (success.equals("1")) {
                            coinTotal = object.getInt("coin_total");
                            // Reads the value back through getCoinTotal and writes it to
                            // MainActivity's static text view, so the balance there updates from
                            // this screen.
                            MainActivity.walletBalanceTv.setText(String.valueOf(getCoinTotal(FragmentsActivity.this)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // Each attempt waits up to 60000 ms, with Volley's default retry count and backoff.
            // Caching is off, so the balance is always fetched fresh.
            obtainDataRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            obtainDataRequest.setShouldCache(false);
            VolleySingleton.getInstance(context).requestQueue.add(obtainDataRequest);
        } else {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static accessor for the cached balance. It returns whatever the last successful
     * fetchCoinTotal stored, or 0 before that.
     */
    public static int getCoinTotal(FragmentsActivity activity) {
        return activity.coinTotal;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BRAINTREE_REQUEST_CODE:
                if (requestCode == BRAINTREE_REQUEST_CODE) {
                    if (resultCode == RESULT_OK) {
                        // Drop-in result parcelable read under the drop-in library's result key;
                        // its nested field holds the payment method nonce.
                        c.d.a.i0.c_2 result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                        // send the payment method nonce to the server
                        String stringNonce = result.c_4.b_4;
                        Log.d("mylog", "Result: payment method nonce received");
                        // amount was stored by startPurchase before launchBraintreeDropIn ran. An
                        // empty amount only shows a toast, and nothing is posted.
                        if (!amount.isEmpty()) {
                            requestParams = new HashMap<>();
                            requestParams.put("amount", amount);
                            requestParams.put("nonce", stringNonce);
                            // Posts the nonce to checkoutUrl through a new request queue, not the
                            // shared VolleySingleton queue. The response and error listeners each
                            // get this activity.
                            Volley.newRequestQueue(FragmentsActivity.this).add(new CheckoutRequest(FragmentsActivity.this,
                                    Request.Method.POST, checkoutUrl, new CheckoutResponseListener(
                                    FragmentsActivity.this), new CheckoutErrorListener(FragmentsActivity.this)));
                        } else {
                            Toast.makeText(this, "Please enter link valid amount.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        // the user canceled
                        Log.d("mylog", "user canceled");
                    } else {
                        // handle errors here, the exception is passed in the result data
                        Exception error = (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
                        Log.d("mylog", "Error : " + error.toString());
                    }
                }
                break;
            case GPAY_REQUEST_CODE:
                // Only RESULT_OK (-1) and 12 count as a returned payment. Any other code, like a
                // null intent, passes the single item "nothing", which handleUpiResult reports as
                // a user cancel.
                if ((RESULT_OK == resultCode) || (resultCode == 12)) {
                    if (data != null) {
                        String trxt = data.getStringExtra("response");
                        Log.d("GOOGLEPAY", "onActivityResult: " + trxt);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        handleUpiResult(dataList);
                    } else {
                        Log.d("GOOGLEPAY", "onActivityResult: " + "Return data is null");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        handleUpiResult(dataList);
                    }
                } else {
                    Log.d("GOOGLEPAY", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    handleUpiResult(dataList);
                }
                break;
            case BHIM_REQUEST_CODE:
                // The same handling as the Google Pay case, except that the extra accepted result
                // code here is 11.
                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                    if (data != null) {
                        String trxt = data.getStringExtra("response");
                        Log.d("UPI", "onActivityResult: " + trxt);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        handleUpiResult(dataList);
                    } else {
                        Log.d("UPI", "onActivityResult: " + "Return data is null");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        handleUpiResult(dataList);
                    }
                } else {
                    Log.d("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    handleUpiResult(dataList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the activity directly, leaving it the same way as the toolbar home button does.
     */
    @Override
    public void onBackPressed() {
        FragmentsActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        context = FragmentsActivity.this;
        // Session and balance load first, so username and coinTotal are set before any fragment or
        // payment flow uses them.
        loadSession();
        fetchCoinTotal();
        try {
            // Both calls sit in a try block, so a null from x() is only printed and does not stop
            // onCreate.
            Objects.requireNonNull(x()).c(true);
            Objects.requireNonNull(x()).e(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The "show" extra picks the screen. Each case passes its own string resource to x().b
        // and, for most keys, adds the matching fragment into R.id.frame_layout under a tag equal
        // to the key, such as "spin" for SpinFragment.
        String show = getIntent().getStringExtra("show");
        if (show != null) {
            FragmentTransaction transaction = r().a();
            switch (show) {
                case "wallet":
                    Objects.requireNonNull(x()).b(R.string.my_wallet);
                    Objects.requireNonNull(x()).a(0.0F);
                    transaction.a(R.id.frame_layout, new SubscriptionFragment(), "wallet", 1);
                    break;
                case "leaderboard":
                    Objects.requireNonNull(x()).b(R.string.leaderboard);
                    transaction.a(R.id.frame_layout, new TopUsersFragment(), "leaderboard", 1);
                    break;
                case "more":
                    Objects.requireNonNull(x()).b(R.string.more);
                    transaction.a(R.id.frame_layout, new SettingsFragment(), "more", 1);
                    break;
                case "spin":
                    Objects.requireNonNull(x()).b(R.string.spin_amp_win);
                    transaction.a(R.id.frame_layout, new SpinFragment(), "spin", 1);
                    break;
                case "scratch":
                    Objects.requireNonNull(x()).b(R.string.scratch_amp_win);
                    transaction.a(R.id.frame_layout, new ScratchWinFragment(), "scratch", 1);
                    break;
                case "slot":
                    Objects.requireNonNull(x()).b(R.string.slot_machine);
                    transaction.a(R.id.frame_layout, new SlotMachineFragment(), "slot", 1);
                    break;
                case "dice":
                    Objects.requireNonNull(x()).b(R.string.dice_roll);
                    transaction.a(R.id.frame_layout, new RollDiceFragment(), "dice", 1);
                    break;
                case "refer":
                    Objects.requireNonNull(x()).b(R.string.refer_amp_earn);
                    Objects.requireNonNull(x()).a(0.0F);
                    transaction.a(R.id.frame_layout, new ReferEarnFragment(), "refer", 1);
                    break;
                // "checkin" only sets the string and adds no fragment, so the frame stays empty.
                case "checkin":
                    Objects.requireNonNull(x()).b(R.string.daily_checkin);
                    break;
                case "profile":
                    Objects.requireNonNull(x()).b(R.string.my_profile);
                    transaction.a(R.id.frame_layout, new ProfileFragment(), "profile", 1);
                    break;
                case "notification":
                    Objects.requireNonNull(x()).b(R.string.notification);
                    transaction.a(R.id.frame_layout, new NotificationFragment(), "notification", 1);
                    break;
                // "home" opens MainActivity and finishes, and any unknown key clears the task
                // stack and restarts at SplashActivity. transaction.a() below still runs in both
                // cases.
                case "home":
                    startActivity(new Intent(context, MainActivity.class));
                    FragmentsActivity.this.finish();
                    break;
                default:
                    ActivityCompat.finishAffinity(context);
                    startActivity(new Intent(context, SplashActivity.class));
                    break;
            }
            transaction.a();
        } else {
            FragmentsActivity.this.finish();
        }

        // fetch the Braintree client token
        new TokenFetchTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar home button finishes this activity, and all other items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            FragmentsActivity.this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes the balance after returning from a payment app or another
        // screen.
        loadSession();
        fetchCoinTotal();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Depends on token having been stored by TokenFetchTask's callback, and token is null until
     * that callback runs. The outcome returns to onActivityResult under BRAINTREE_REQUEST_CODE.
     */
    public void launchBraintreeDropIn() {
        c.d.a.i0.b_2 dropInRequest = new c.d.a.i0.b_2();
        dropInRequest.b = token;
        startActivityForResult(new Intent(FragmentsActivity.this, DropInActivity.class).putExtra("com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST", dropInRequest), BRAINTREE_REQUEST_CODE);
    }

    /**
     * b and c both show the given text as a long toast; the "" prefix turns a null message into
     * the text "null" and avoids an exception.
     */
    @Override
    public void b(String message) {
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(String message) {
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();

    }

    /**
     * m and o show fixed long toasts, with no state change.
     */
    @Override
    public void m() {
        Toast.makeText(getApplicationContext(), "Back Pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void o() {
        Toast.makeText(getApplicationContext(), "Network error", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows only the message; code and detail are ignored.
     */
    @Override
    public void a(int code, String message, String detail) {
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(String message, Bundle bundle) {
        Toast.makeText(getApplicationContext(), bundle.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Records a Paytm payment only when STATUS is TXN_SUCCESS, in any letter case, using ORDERID
     * as the order id and TXNID as the payment id. A missing STATUS yields null, and the resulting
     * exception is caught and printed, so nothing is recorded.
     */
    @Override
    public void a(Bundle response) {
        try {
            paytmStatus = response.getString("STATUS");
            if (paytmStatus.equalsIgnoreCase("TXN_SUCCESS")) {
                orderId = response.getString("ORDERID");
                transactionId = response.getString("TXNID");
                recordCoinPurchase(orderId, transactionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for buying coins or a package. It stores the wallet, amount, validity, type and
     * displayAmount (for example amt "99" and coin "INR" give "99 INR"), then picks the payment
     * route from the wallet name. A purchase goes ahead only for an active account whose
     * subscription is absent or already expired.
     */
    public void startPurchase(String wallet, String ct, String subheading, String amt, String validityMonth, String debitOrCredit, String coin) {
        walletName = wallet;
        amount = amt;
        validity = validityMonth;
        displayAmount = amt + " " + coin;
        type = debitOrCredit;
        // Any isActive value other than "1" blocks the purchase with a toast.
        if (MainActivity.isActive.equals("1")) {
            // The literal string "null" from the server means no expiry date is stored, so the
            // purchase proceeds without a date check.
            if (!MainActivity.expireDate.equals("null")) {

                // The pattern "yyyy-MM-d" lets the day part have one or two digits. The parsed
                // date is midnight of that day in the device time zone.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-d");
                try {
                    Date serverDate = isoFormat.parse(MainActivity.expireDate);
                    Date today = new Date();
                    // Purchase is allowed only once the stored expiry is before the current
                    // moment; otherwise the account counts as still subscribed.
                    if (serverDate.before(today)) {
                        if (walletName.equalsIgnoreCase("PayTm")) {
                            // The remark is singular only for exactly "1": validity "1" gives "1
                            // Month Package Activated" and "3" gives "3 Months Package Activated".
                            // recordCoinPurchase later sends this remark.
                            if (validityMonth.equals("1")) {
                                remark = validityMonth + " Month Package Activated";
                            } else {
                                remark = validityMonth + " Months Package Activated";
                            }
                            startPaytmOrder(amt);
                        } else if (walletName.equalsIgnoreCase("GooglePay")) {
                            if (validityMonth.equals("1")) {
                                remark = validityMonth + " Month Package Activated";
                            } else {
                                remark = validityMonth + " Months Package Activated";
                            }
                            launchGooglePay(amt, "xxxxxxxxxxx@upi", payeeName, remark);
                        } else if (walletName.equalsIgnoreCase("UPI")) {
                            if (validityMonth.equals("1")) {
                                remark = validityMonth + " Month Package Activated";
                            } else {
                                remark = validityMonth + " Months Package Activated";
                            }
                            launchBhimUpi(amt, "xxxxxxxxxxx@upi", payeeName, remark);
                        } else if (walletName.equalsIgnoreCase("PayPal")) {
                            if (validityMonth.equals("1")) {
                                remark = validityMonth + " Month Package Activated";
                            } else {
                                remark = validityMonth + " Months Package Activated";
                            }
                            launchBraintreeDropIn();
                        } else {
                            Intent intent = new Intent(FragmentsActivity.this, PaymentVerifictionActivity.class);
                            intent.putExtra("TITLE", walletName);
                            intent.putExtra("SUBTITLE", ct);
                            intent.putExtra("AMOUNT", amt);
                            intent.putExtra("VALIDITY", validityMonth);
                            intent.putExtra("CURRENCY", coin);
                            intent.putExtra("MESSAGE", subheading);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(FragmentsActivity.this, "This account already subscribed.", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                if (walletName.equalsIgnoreCase("PayTm")) {
                    if (validityMonth.equals("1")) {
                        remark = "" + validityMonth + " Month Package Activated";
                    } else {
                        remark = "" + validityMonth + " Months Package Activated";
                    }
                    startPaytmOrder(amt);
                } else if (walletName.equalsIgnoreCase("GooglePay")) {
                    if (validityMonth.equals("1")) {
                        remark = "" + validityMonth + " Month Package Activated";
                    } else {
                        remark = "" + validityMonth + " Months Package Activated";
                    }
                    launchGooglePay(amt, "xxxxxxxxxxx@upi", payeeName, remark);
                } else if (walletName.equalsIgnoreCase("UPI")) {
                    if (validityMonth.equals("1")) {
                        remark = "" + validityMonth + " Month Package Activated";
                    } else {
                        remark = "" + validityMonth + " Months Package Activated";
                    }
                    launchBhimUpi(amt, "xxxxxxxxxxx@upi", payeeName, remark);
                } else if (walletName.equalsIgnoreCase("PayPal")) {
                    if (validityMonth.equals("1")) {
                        remark = "" + validityMonth + " Month Package Activated";
                    } else {
                        remark = "" + validityMonth + " Months Package Activated";
                    }
                    launchBraintreeDropIn();
                } else {
                    Intent intent = new Intent(FragmentsActivity.this, PaymentVerifictionActivity.class);
                    intent.putExtra("TITLE", walletName);
                    intent.putExtra("SUBTITLE", ct);
                    intent.putExtra("AMOUNT", amt);
                    intent.putExtra("VALIDITY", validityMonth);
                    intent.putExtra("CURRENCY", coin);
                    intent.putExtra("MESSAGE", subheading);
                    startActivity(intent);
                }
            }
        } else {
            Toast.makeText(FragmentsActivity.this, "You cant't add play coin. Your account isn't active.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a UPI pay link with the standard fields: pa (payee address), pn (payee name), tn
     * (note), am (amount) and cu fixed to INR. It opens the link only in the Google Pay package.
     * The result returns to onActivityResult under GPAY_REQUEST_CODE.
     */
    public void launchGooglePay(String amt, String upiId, String payeeName, String transactionRemark) {
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", payeeName)
                .appendQueryParameter("tn", transactionRemark)
                .appendQueryParameter("am", amt)
                .appendQueryParameter("cu", "INR")
                .build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        upiPayIntent.setPackage(googlePayPackage);
        // resolveActivity returns null when no activity in that package handles the link, such as
        // when the app is not installed, so the toast replaces a launch that would fail.
        if (upiPayIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(upiPayIntent, GPAY_REQUEST_CODE);
        } else {
            Toast.makeText(getApplicationContext(), "GooglePay app not found, please install one to continue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same UPI link as launchGooglePay, but pinned to the BHIM package and returning under
     * BHIM_REQUEST_CODE.
     */
    public void launchBhimUpi(String amt, String upiId, String payeeName, String transactionRemark) {

        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", payeeName)
                .appendQueryParameter("tn", transactionRemark)
                .appendQueryParameter("am", amt)
                .appendQueryParameter("cu", "INR")
                .build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        upiPayIntent.setPackage(bhimPackage);
        if (upiPayIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(upiPayIntent, BHIM_REQUEST_CODE);
        } else {
            Toast.makeText(getApplicationContext(),
                    "BHIM app not found, please install one to continue",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests a checksum for the order from the PaytmApi service, then passes the checksum and
     * the same order parameters to startPaytmTransaction. Every step up to the call runs on each
     * purchase, so a new client is built each time.
     */
    public final void startPaytmOrder(String amt) {
        // build the Retrofit client for the checksum API by hand
        b0 platform = b0.c;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrl = PaytmApi.BASE_URL;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        Gson gson = new Gson();
        // The only added converter wraps a fresh Gson instance, and requireNonNull guards the add.
        converterFactories.add((j_2.a_2) Objects.requireNonNull(new m.l0.a.a_2(gson), "factory == null"));
        OkHttpClient client = new OkHttpClient();
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // The capacity matches exactly what is added: one built-in item, the Gson converter, and
        // one more only when platform.a is true. With one converter that gives 2, or 3 with the
        // flag set.
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new m.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(x.a) : Collections.emptyList());
        g0 retrofit = new g0(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

        // the API declaration must be a plain, non-generic interface
        if (!PaytmApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over PaytmApi and every superinterface. Any type parameters on any of
        // them throw, and the message names PaytmApi when the generic type is one of its parents.
        Deque<Class<?>> check = new ArrayDeque<>(1);
        check.add(PaytmApi.class);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != PaytmApi.class) {
                    message.append(" which is an interface of ");
                    message.append(PaytmApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        // When retrofit.f is true, each declared method is passed to retrofit.a up front. Static
        // methods are always skipped, and default methods are skipped when eagerPlatform.a is set.
        if (retrofit.f) {
            b0 eagerPlatform = b0.c;
            for (Method method : PaytmApi.class.getDeclaredMethods()) {
                if (!(eagerPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.a(method);
                }
            }
        }
        // A dynamic proxy implements PaytmApi, so every call on api, such as getChecksum, goes to
        // the f0 handler built from retrofit.
        PaytmApi api = (PaytmApi) Proxy.newProxyInstance(PaytmApi.class.getClassLoader(),
                new Class[]{PaytmApi.class}, new f0(retrofit, PaytmApi.class));

        // The same params object is reused for the checksum call and the transaction map, so both
        // carry the same values.
        final PaytmOrderParams paytmOrderParams = new PaytmOrderParams(
                /*mid*/ "xxxxxxxxxxxxxxxxxxxx",
                /*channelId*/ "WAP",
                /*txnAmount*/ amt,
                /*website*/ "DEFAULT",
                /*callbackUrl*/ "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp",
                /*industryTypeId*/ "Retail");

        d_2<PaytmOrderResponse> responseCall = api.getChecksum(
                paytmOrderParams.mid,
                paytmOrderParams.orderId,
                paytmOrderParams.custId,
                paytmOrderParams.channelId,
                paytmOrderParams.txnAmount,
                paytmOrderParams.website,
                paytmOrderParams.callbackUrl,
                paytmOrderParams.industryTypeId);

        responseCall.a(new m.f_2<PaytmOrderResponse>() {
            @Override
            public void a(d_2<PaytmOrderResponse> call, e0<PaytmOrderResponse> response) {
                // A response with no body (field b null) counts as a failed order. The user sees a
                // retry toast, and no transaction starts.
                PaytmOrderResponse orderBody = response.b;
                if (orderBody == null) {
                    Toast.makeText(getApplicationContext(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Goes through the static helper with the activity captured by the anonymous
                // callback.
                proceedPaytmCheckout(FragmentsActivity.this, orderBody.checksumHash, paytmOrderParams);
            }

            @Override
            public void a(d_2<PaytmOrderResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Network error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Static bridge that forwards to the given activity's startPaytmTransaction.
     */
    public static void proceedPaytmCheckout(FragmentsActivity activity, String checksum, PaytmOrderParams paytmOrderParams) {
        activity.startPaytmTransaction(checksum, paytmOrderParams);
    }

    /**
     * Static bridge that forwards to recordCoinPurchase on the given activity.
     */
    public static void recordPurchase(FragmentsActivity activity, String orderId, String paymentId) {
        activity.recordCoinPurchase(orderId, paymentId);
    }

    /**
     * Packs the checksum and order fields into the upper-case keys (MID, ORDER_ID, CHECKSUMHASH
     * and so on) and hands them to the Paytm service. This activity, which implements e_2, is
     * passed in the final call.
     */
    public final void startPaytmTransaction(String checksum, PaytmOrderParams paytmOrderParams) {
        c.m.a.d_2 paytmService = c.m.a.d_2.c();
        // ORDER_ID, CUST_ID and the other values come from the same params object sent for the
        // checksum.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", "xxxxxxxxxxxxxxxxxxxx");
        paramMap.put("ORDER_ID", paytmOrderParams.orderId);
        paramMap.put("CUST_ID", paytmOrderParams.custId);
        paramMap.put("CHANNEL_ID", paytmOrderParams.channelId);
        paramMap.put("TXN_AMOUNT", paytmOrderParams.txnAmount);
        paramMap.put("WEBSITE", paytmOrderParams.website);
        paramMap.put("CALLBACK_URL", paytmOrderParams.callbackUrl);
        paramMap.put("CHECKSUMHASH", checksum);
        paramMap.put("INDUSTRY_TYPE_ID", paytmOrderParams.industryTypeId);

        c.m.a.c_2 paytmOrder = new c.m.a.c_2(paramMap);
        paytmService.a(paytmOrder, null);
        paytmService.a(getApplicationContext(), true, true, this);
    }

    /**
     * Turns a UPI app's reply into a user message and, on success, a recorded purchase. It reads
     * the first list item as "key=value" pairs joined by "&", matching keys case-insensitively.
     * Nothing is parsed or recorded while the device has no usable connection.
     */
    public final void handleUpiResult(ArrayList<String> dataList) {
        String response = "";
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // The connection must pass all three checks on the active network; if ConnectivityManager
        // is missing, the check fails.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected()
                && activeNetwork.isConnectedOrConnecting()
                && activeNetwork.isAvailable();

        if (isConnected) {
            response = dataList.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: " + response);
            // A null reply becomes "discard", which has no "=" and so ends in the cancel message.
            if (response == null) response = "discard";

            String status = "";
            String paymentCancel = "";
            String approvalRefNo = "";

            // For "txnId=9&Status=SUCCESS&txnRef=77" this gives status "success" and approvalRefNo
            // "77". Only the part right after the first "=" is kept, so any later "=" parts are
            // dropped.
            String[] str = response.split("&");
            for (int i = 0; i < str.length; i++) {
                String[] equalStr = str[i].split("=");

                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                } else {
                    // Any segment without "=" marks a cancel, such as the whole reply "nothing" or
                    // an empty string. A success status found elsewhere still takes priority
                    // below.
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            if (status.equals("success")) {
                Toast.makeText(getApplicationContext(), "Transaction successful.", Toast.LENGTH_SHORT).show();
                String responseStr = approvalRefNo;
                Log.d("UPI", "responseStr: " + responseStr);
                // No order id comes back from UPI, so the current epoch milliseconds serve as the
                // order id, and the approval reference is the payment id.
                recordCoinPurchase(String.valueOf(System.currentTimeMillis()), responseStr);
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(getApplicationContext(), "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a completed purchase to the transaction endpoint as GET query parameters. The amount,
     * validity, wallet, remark and type come from the fields startPurchase set, together with the
     * given order and payment ids. On success "1" it shows the server message and restarts
     * MainActivity in a new, cleared task.
     */
    public final void recordCoinPurchase(String orderId, String paymentId) {
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        Integer nw = null;
        // The same WIFI-or-MOBILE check as fetchCoinTotal; without either, only a toast is shown
        // and the purchase is not sent.
        NetworkInfo[] net = conMgr.getAllNetworkInfo();
        for (NetworkInfo networkInfo : net) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) nw = 1;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) nw = 1;
        }
        boolean isInternetPresent = nw != null;
        if (isInternetPresent) {
            Uri.Builder b = Uri.parse(ApiUrls.ADD_TRANSACTION_URL).buildUpon();
            b.appendQueryParameter("access_key", Config.ACCESS_KEY);
            b.appendQueryParameter("username", username);
            b.appendQueryParameter("order_id", orderId);
            b.appendQueryParameter("payment_id", paymentId);
            // amount is sent as displayAmount, the number with its currency or coin label, such as
            // "99 INR", not the bare amount.
            b.appendQueryParameter("amount", displayAmount);
            b.appendQueryParameter("validity", validity);
            b.appendQueryParameter("wallet", walletName);
            b.appendQueryParameter("remark", remark);
            b.appendQueryParameter("type", type);
            String urlString = b.toString();

            StringRequest obtainDataRequest = new StringRequest(Request.Method.GET, urlString, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    String response = (String) result;
                    try {
                        JSONObject jo = new JSONObject(response);
                        JSONArray jsonArray = jo.getJSONArray("result");
                        JSONObject object = jsonArray.getJSONObject(0);
                        String success = object.getString("success");
                        String msg = object.getString("msg");
                        // success "0" shows the server message and stays here. Any value other
                        // than "0" or "1" shows nothing.
                        if (success.equals("0")) {
                            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();
                        } else if (success.equals("1")) {
                            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();
                            try {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK starts MainActivity as the
                                // root of a fresh task, so this screen and the payment screens
                                // leave the back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            obtainDataRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            obtainDataRequest.setShouldCache(false);
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(obtainDataRequest);
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a payout. It stores the redeem details, with remark "Redeem From" plus the wallet
     * name, and opens a dialog asking for the account holder's name and id. The dialog's next
     * button gets a RedeemCoinsClickListener with the coin count and both input fields.
     */
    public void startRedeem(String wallet, String disclaimer, String hint, String amt, String coin, String debitOrCredit, String currencyCode) {
        walletName = wallet;
        amount = amt;
        coins = coin;
        // displayAmount joins the amount and currency code, for example "50" and "INR" give "50
        // INR".
        displayAmount = amt + " " + currencyCode;
        type = debitOrCredit;
        remark = "Redeem From " + wallet;

        if (MainActivity.isActive.equals("1")) {
            // coins must be a decimal integer string, or parseInt throws. The dialog opens only
            // when the cached balance covers the coin count, so 100 coins with a balance of 100 is
            // allowed.
            if (coinTotal >= Integer.parseInt(coins)) {
                final Dialog dialog = new Dialog(FragmentsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_payout);
                // Not cancelable, so only the close or next buttons end the dialog.
                dialog.setCancelable(false);

                // The window attributes are copied, widened to full width with height wrapping the
                // content, and applied after show().
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                //widgets of dialog
                TextView noteTv = dialog.findViewById(R.id.noteTv);
                TextInputEditText nameEt = dialog.findViewById(R.id.nameEt);
                TextInputEditText idEt = dialog.findViewById(R.id.idEt);

                noteTv.setText("Note: You can redeem only winning play coin. " + disclaimer);
                nameEt.setHint("Enter Account Holder Name");
                idEt.setHint(hint);

                //button listener
                AppCompatButton closeBt = dialog.findViewById(R.id.closeBt);
                closeBt.setOnClickListener(new FragmentDismissClickListener(FragmentsActivity.this, dialog));

                AppCompatButton nextBt = dialog.findViewById(R.id.nextBt);
                nextBt.setOnClickListener(new RedeemCoinsClickListener(FragmentsActivity.this, coins, nameEt, idEt, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(lp);
            } else {
                Toast.makeText(FragmentsActivity.this, "You don't have enough won play coin to redeem", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(FragmentsActivity.this, "You cant't redeem play coin. Your account isn't active.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends a redemption to the same transaction endpoint as purchases, using the redeem fields
     * from startRedeem plus the holder's name and id and the caller's order id. Unlike
     * recordCoinPurchase it sends coins instead of validity and payment_id, and it does not check
     * connectivity first. The success handling is the same.
     */
    public final void submitRedeemRequest(String holderName, String holderId, String generatedOrderId) {
        Uri.Builder builder = Uri.parse(ApiUrls.ADD_TRANSACTION_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.appendQueryParameter("username", username);
        builder.appendQueryParameter("order_id", generatedOrderId);
        builder.appendQueryParameter("amount", displayAmount);
        builder.appendQueryParameter("coins", coins);
        builder.appendQueryParameter("wallet", walletName);
        builder.appendQueryParameter("remark", remark);
        builder.appendQueryParameter("type", type);
        builder.appendQueryParameter("account_holder_name", holderName);
        builder.appendQueryParameter("account_holder_id", holderId);
        String urlString = builder.toString();

        // success "1" shows the server message and restarts MainActivity in a cleared task; "0"
        // only shows the message.
        StringRequest obtainDataRequest = new StringRequest(Request.Method.GET, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    JSONObject object = jsonArray.getJSONObject(0);
                    String success = object.getString("success");
                    String msg = object.getString("msg");
                    if (success.equals("0")) {
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();
                    } else if (success.equals("1")) {
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();
                        try {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        obtainDataRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        obtainDataRequest.setShouldCache(false);
        VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(obtainDataRequest);
    }

    /**
     * Shows a transaction record in a dialog. Any value equal to the string "null" hides both its
     * label and value rows. credit "0" marks a debit and "1" a credit. Any other credit value
     * fills no fields and leaves mode as laid out.
     */
    public void showTransactionDetails(String oId, String holderName, String holderId, String walleName, String date, String coin, String amt, String credit, String status, String rem, String noOfMonths) {
        Dialog dialog = new Dialog(FragmentsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_redeem_details);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView holderNameTv = dialog.findViewById(R.id.holderNameText);
        TextView idNameTv = dialog.findViewById(R.id.holderIdText);
        TextView accountNameTv = dialog.findViewById(R.id.walletNameText);
        TextView dateTv = dialog.findViewById(R.id.dateText);
        TextView oIdTv = dialog.findViewById(R.id.orderIdText);
        TextView coinTv = dialog.findViewById(R.id.coinsText);
        TextView amountTv = dialog.findViewById(R.id.amountText);
        TextView transactionModeTv = dialog.findViewById(R.id.modeText);
        TextView statusTv = dialog.findViewById(R.id.statusText);
        TextView remarkTv = dialog.findViewById(R.id.remarkText);
        TextView noOfMonthsTv = dialog.findViewById(R.id.validityText);

        TextView holderNameTvv = dialog.findViewById(R.id.holderNameValue);
        TextView idNameTvv = dialog.findViewById(R.id.holderIdValue);
        TextView accountNameTvv = dialog.findViewById(R.id.walletNameValue);
        TextView dateTvv = dialog.findViewById(R.id.dateValue);
        TextView oIdTvv = dialog.findViewById(R.id.orderIdValue);
        TextView coinTvv = dialog.findViewById(R.id.coinsValue);
        TextView amountTvv = dialog.findViewById(R.id.amountValue);
        TextView transactionModeTvv = dialog.findViewById(R.id.modeValue);
        TextView statusTvv = dialog.findViewById(R.id.statusValue);
        TextView remarkTvv = dialog.findViewById(R.id.remarkValue);
        TextView noOfMonthsTvv = dialog.findViewById(R.id.validityValue);

        // fill in the values by transaction type
        if (credit.equals("0")) {
            dateTvv.setText(date);
            if (!holderName.equals("null")) {
                holderNameTvv.setText(holderName);
                holderNameTv.setVisibility(View.VISIBLE);
                holderNameTvv.setVisibility(View.VISIBLE);
            } else {
                holderNameTv.setVisibility(View.GONE);
                holderNameTvv.setVisibility(View.GONE);
            }
            if (!holderId.equals("null")) {
                idNameTvv.setText(holderId);
                idNameTv.setVisibility(View.VISIBLE);
                idNameTvv.setVisibility(View.VISIBLE);
            } else {
                idNameTv.setVisibility(View.GONE);
                idNameTvv.setVisibility(View.GONE);
            }
            if (!walleName.equals("null")) {
                accountNameTvv.setText(walleName);
                accountNameTv.setVisibility(View.VISIBLE);
                accountNameTvv.setVisibility(View.VISIBLE);
            } else {
                accountNameTv.setVisibility(View.GONE);
                accountNameTvv.setVisibility(View.GONE);
            }
            // For oId "42" the debit order id reads "PCDB42".
            if (!oId.equals("null")) {
                oIdTvv.setText("PCDB" + oId);
                oIdTv.setVisibility(View.VISIBLE);
                oIdTvv.setVisibility(View.VISIBLE);
            } else {
                oIdTv.setVisibility(View.GONE);
                oIdTvv.setVisibility(View.GONE);
            }
            if (!rem.equals("null")) {
                remarkTvv.setText(rem);
                remarkTv.setVisibility(View.VISIBLE);
                remarkTvv.setVisibility(View.VISIBLE);
            } else {
                remarkTv.setVisibility(View.GONE);
                remarkTvv.setVisibility(View.GONE);
            }
            if (!coin.equals("null")) {
                coinTvv.setText("- " + coin);
                coinTv.setVisibility(View.VISIBLE);
                coinTvv.setVisibility(View.VISIBLE);
            } else {
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            }
            // noOfMonths "1" gives "1 Month", "0" hides the row, and any other value gives the
            // plural form, such as "6 Months". A non-zero period hides the coin rows, so a package
            // purchase shows its duration instead of coins.
            if (noOfMonths.equals("1")) {
                noOfMonthsTvv.setText(noOfMonths + " Month");
                noOfMonthsTv.setVisibility(View.VISIBLE);
                noOfMonthsTvv.setVisibility(View.VISIBLE);
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            } else if (!noOfMonths.equals("0")) {
                noOfMonthsTvv.setText(noOfMonths + " Months");
                noOfMonthsTv.setVisibility(View.VISIBLE);
                noOfMonthsTvv.setVisibility(View.VISIBLE);
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            } else {
                noOfMonthsTv.setVisibility(View.GONE);
                noOfMonthsTvv.setVisibility(View.GONE);
            }
            // The amount is checked after the coin rows, so its color also reaches the coin value
            // even when those rows are hidden.
            if (!amt.equals("null")) {
                amountTvv.setText(amt);
                coinTvv.setTextColor(getResources().getColor(R.color.colorError));
                amountTvv.setTextColor(getResources().getColor(R.color.colorError));
            } else {
                amountTv.setVisibility(View.GONE);
                amountTvv.setVisibility(View.GONE);
            }
        } else if (credit.equals("1")) {
            dateTvv.setText(date);
            if (!holderId.equals("null")) {
                idNameTvv.setText(holderId);
                idNameTv.setVisibility(View.VISIBLE);
                idNameTvv.setVisibility(View.VISIBLE);
            } else {
                idNameTv.setVisibility(View.GONE);
                idNameTvv.setVisibility(View.GONE);
            }
            if (!holderName.equals("null")) {
                holderNameTvv.setText(holderName);
                holderNameTv.setVisibility(View.VISIBLE);
                holderNameTvv.setVisibility(View.VISIBLE);
            } else {
                holderNameTv.setVisibility(View.GONE);
                holderNameTvv.setVisibility(View.GONE);
            }
            if (!walleName.equals("null")) {
                accountNameTvv.setText(walleName);
                accountNameTv.setVisibility(View.VISIBLE);
                accountNameTvv.setVisibility(View.VISIBLE);
            } else {
                accountNameTv.setVisibility(View.GONE);
                accountNameTvv.setVisibility(View.GONE);
            }
            if (!oId.equals("null")) {
                oIdTvv.setText("PCCR" + oId);
                oIdTv.setVisibility(View.VISIBLE);
                oIdTvv.setVisibility(View.VISIBLE);
            } else {
                oIdTv.setVisibility(View.GONE);
                oIdTvv.setVisibility(View.GONE);
            }
            if (!rem.equals("null")) {
                remarkTvv.setText(rem);
                remarkTv.setVisibility(View.VISIBLE);
                remarkTvv.setVisibility(View.VISIBLE);
            } else {
                remarkTv.setVisibility(View.GONE);
                remarkTvv.setVisibility(View.GONE);
            }
            if (!coin.equals("null")) {
                coinTvv.setText("+" + coin);
                coinTv.setVisibility(View.VISIBLE);
                coinTvv.setVisibility(View.VISIBLE);
            } else {
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            }
            if (noOfMonths.equals("1")) {
                noOfMonthsTvv.setText(noOfMonths + " Month");
                noOfMonthsTv.setVisibility(View.VISIBLE);
                noOfMonthsTvv.setVisibility(View.VISIBLE);
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            } else if (!noOfMonths.equals("0")) {
                noOfMonthsTvv.setText(noOfMonths + " Months");
                noOfMonthsTv.setVisibility(View.VISIBLE);
                noOfMonthsTvv.setVisibility(View.VISIBLE);
                coinTv.setVisibility(View.GONE);
                coinTvv.setVisibility(View.GONE);
            } else {
                noOfMonthsTv.setVisibility(View.GONE);
                noOfMonthsTvv.setVisibility(View.GONE);
            }
            if (!amt.equals("null")) {
                amountTvv.setText(amt);
                coinTvv.setTextColor(getResources().getColor(R.color.colorSuccess));
                amountTvv.setTextColor(getResources().getColor(R.color.colorSuccess));
            } else {
                amountTv.setVisibility(View.GONE);
                amountTvv.setVisibility(View.GONE);
            }
        }

        // Mode and status are set outside the branches above. Status "0", "1" and "2" map to
        // pending, success and rejected; any other status leaves the text as laid out.
        if (credit.equals("1")) {
            transactionModeTvv.setTextColor(getResources().getColor(R.color.colorSuccess));
            transactionModeTvv.setText(getResources().getString(R.string.credit));
        } else if (credit.equals("0")) {
            transactionModeTvv.setTextColor(getResources().getColor(R.color.colorError));
            transactionModeTvv.setText(getResources().getString(R.string.debit));
        }
        if (status.equals("0")) {
            statusTvv.setTextColor(getResources().getColor(R.color.colorWarning));
            statusTvv.setText(getResources().getString(R.string.pending));
        } else if (status.equals("1")) {
            statusTvv.setTextColor(getResources().getColor(R.color.colorSuccess));
            statusTvv.setText(getResources().getString(R.string.success));
        } else if (status.equals("2")) {
            statusTvv.setTextColor(getResources().getColor(R.color.colorError));
            statusTvv.setText(getResources().getString(R.string.rejected));
        }

        Button okBt = dialog.findViewById(R.id.okay);
        Button cancelBt = dialog.findViewById(R.id.cancel);

        cancelBt.setOnClickListener(new TransactionDetailsCancelListener(FragmentsActivity.this, dialog));
        okBt.setOnClickListener(new TransactionDetailsOkListener(FragmentsActivity.this, dialog));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Fetches the drop-in client token on a background thread while a non-cancelable progress
     * dialog is shown, and stores it in the activity's token field for launchBraintreeDropIn. As
     * an inner class it holds a reference to the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class TokenFetchTask extends AsyncTask<Object, Object, Object> {

        public ProgressDialog progressDialog = null;

        @Override
        protected Object doInBackground(Object... params) {
            // The token callback writes straight into FragmentsActivity.this.token. Until it runs,
            // launchBraintreeDropIn uses a null token.
            new c.d.a.m0.g_2<>().a(mainUrl, new h_2() {

                @Override
                public void a(final String token) {
                    Log.d("mylog", "Client token received");
                    // This runnable is empty, so receiving the token changes no UI.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    FragmentsActivity.this.token = token;
                }

                @Override
                public void a(Exception exception) {
                    // A toast must be shown on the UI thread, so the failure message is posted
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Could not get the payment token, please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Object ignore) {
            super.onPostExecute(ignore);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FragmentsActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("We are contacting our servers for token, Please wait");
            progressDialog.setTitle("Getting token");
            progressDialog.show();
        }
    }

}
