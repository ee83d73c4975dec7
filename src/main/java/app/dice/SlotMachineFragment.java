/*
 * Runs a slot machine screen of nine reels in three rows. On creation it binds the reels and text
 * views and sends two requests, to the limit and profile URLs, whose replies go to separate
 * listener objects. A tap on the spin button starts every reel toward a random target. Each reel
 * reports its stop through eventEnd, and the ninth report scores the rows and hands the prize to
 * claimCoins. The server's reply to the claim either updates the coin and spin counters and opens
 * a result dialog that may load an ad from one of three networks, or opens a countdown dialog
 * redrawn through updateTimer. The reelsStopped counter, the counter text views and the enabled
 * state of the spin button are shared across these asynchronous callbacks.
 */
package app.dice;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.listener.TopReelListener;
import app.listener.BottomReelListener;
import app.listener.MiddleReelListener;
import app.network.VolleySingleton;
import app.session.SessionManager;

import c.h.b.c.h.a.tg;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;
import com.fentevan.canyoufastercash.views.ImageViewScrollingBottom;
import com.fentevan.canyoufastercash.views.ImageViewScrollingMiddle;
import com.fentevan.canyoufastercash.views.ImageViewScrollingTop;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class SlotMachineFragment extends Fragment implements TopReelListener,MiddleReelListener, BottomReelListener {

    /**
     * Top row of reels bound to image1 to image3. eventEnd compares their value fields to score
     * this row, and the middle and bottom rows below are scored the same way.
     */
    public ImageViewScrollingTop topReel1,topReel2,topReel3;
    public ImageViewScrollingMiddle middleReel1,middleReel2,middleReel3;
    public ImageViewScrollingBottom bottomReel1

            ,bottomReel2,bottomReel3;
    /**
     * spinsLeftText and coinsText must hold plain integers, because the click handler and the
     * claim reply read them back with Integer.parseInt and write updated counts into them.
     */
    public TextView spinsLeftText,coinsText,totalText;
    public Button spinButton;
    public int spinsUsed = 0;
    /**
     * Counts reel-stop callbacks in the current spin, from 0 up to 9. eventEnd resets it to 0 once
     * the ninth reel has stopped.
     */
    public int reelsStopped;
    public Countdown.TimerHandle tickListener;
    public String username;
    public SessionManager session;
    /**
     * Created by showCountdownDialog and cancelled either by that dialog's close button or by e0.
     */
    public CountDownTimer countDownTimer;
    /**
     * The time fields are overwritten on every updateTimer call. remainingMillis is set from the
     * server's wait time in showCountdownDialog.
     */
    public long hours=0, minutes=0, seconds=0, remainingMillis=0;
    /**
     * Stays null until a countdown dialog has been built, so updateTimer guards its use of this
     * view.
     */
    public TextView countdownText;
    // Admob Ad Interstitial
    public c.h.b.c.a.h_2 admobInterstitial;
    // Admob Ad Rewarded
    public c.h.b.c.a.w.b_2 admobRewarded;
    // Facebook Audience Interstitial
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    // Facebook Audience Rewarded
    public com.facebook.ads.RewardedVideoAd facebookRewarded;
    /**
     * One listener instance is handed to every UnityAds.initialize call in this fragment.
     */
    public AdsListener adsListener = new AdsListener();
    public int coinTotal;
    public View rootView;
    /**
     * Optional text placed before or after the time in updateTimer. When it is null or empty,
     * neither the text nor its separating space is added.
     */
    public CharSequence suffixText;
    public CharSequence prefixText;
    public String usedCount;
    public String coinCount;
    public final String TAG = SlotMachineFragment.class.getSimpleName();

    public SlotMachineFragment() {
        // Required empty public constructor
    }

    /**
     * Pads only 0 to 9 with a leading zero: 7 gives "07", 12 gives "12", 100 gives "100" and -1
     * gives "-1".
     */
    public final String twoDigits(long n) {
        return (n >= 0 && n < 10) ? ("0"+n) : String.valueOf(n);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are inflated and bound before any request is queued, so the asynchronous reply
        // listeners find them already in place.
        rootView = inflater.inflate(R.layout.fragment_slot_machine, container, false);

        // Initialize the Admob AppID
        com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));

        // Unity Ads is initialized up front so that UnityAds.isReady can already be true by the
        // time a result dialog picks Unity.
        UnityAds.initialize(p(), "123456", adsListener, Config.unityTestMode);

        topReel1 = (ImageViewScrollingTop) rootView.findViewById(R.id.image1);
        topReel2 = (ImageViewScrollingTop) rootView.findViewById(R.id.image2);
        topReel3 = (ImageViewScrollingTop) rootView.findViewById(R.id.image3);
        middleReel1 = (ImageViewScrollingMiddle) rootView.findViewById(R.id.image4);
        middleReel2 = (ImageViewScrollingMiddle) rootView.findViewById(R.id.image5);
        middleReel3 = (ImageViewScrollingMiddle) rootView.findViewById(R.id.image6);
        bottomReel1 = (ImageViewScrollingBottom) rootView.findViewById(R.id.image7);
        bottomReel2 = (ImageViewScrollingBottom) rootView.findViewById(R.id.image8);
        bottomReel3 = (ImageViewScrollingBottom) rootView.findViewById(R.id.image9);

        spinButton = (Button) rootView.findViewById(R.id.slotButton);

        spinsLeftText = (TextView) rootView.findViewById(R.id.countTv);
        totalText = (TextView) rootView.findViewById(R.id.totalTv);
        coinsText = (TextView) rootView.findViewById(R.id.coinTv);

        session = new SessionManager(p());

        // The username read here is sent as a query parameter in the limit, profile and claim
        // requests.
        username = session.getUserDetails().get("username");

        // Starting limit
        if(MainActivity.isActive.equals("1")) {
            // The subscription status is captured once, here, for the limit reply. claimCoins
            // reads MainActivity.subscriptionStatus afresh on every claim.
            final String subscribe = MainActivity.subscriptionStatus;

            ConnectivityManager conMgr = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);

            // Each network is scanned, and a connected Wi-Fi or mobile network sets its flag. The
            // null Integers act as "not found" markers, and the same scan is repeated before the
            // profile request and in claimCoins.
            NetworkInfo[] activeNetworkInfo = conMgr.getAllNetworkInfo();
            Integer activeNetwork = null, activeWiFi = null;
            for (NetworkInfo info : activeNetworkInfo) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                    activeWiFi = 1;
                }
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    activeNetwork = 1;
                }
            }

            if (activeNetwork != null || activeWiFi != null) {
                // Making a request to url and getting response
                Uri.Builder builder = Uri.parse(ApiUrls.LIMIT_URL).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("username",username);
                builder.appendQueryParameter("type","Slot Machine Credit");

                final String url_final = builder.toString();

                // Creating a request
                Request jsonObjectRequest =
                        new SlotRequest(this, Request.Method.GET,
                                url_final,
                                new SlotLimitListener(this, subscribe),
                                new SlotErrorListener(this));

                // Setting timeout to request
                int socketTimeout = 60000; // 60 sec timeout
                // Sets a 60000 ms initial timeout with Volley's default retry count and backoff
                // multiplier. With a multiplier of 1, each retry doubles the timeout, so a second
                // attempt waits 120000 ms.
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjectRequest.setRetryPolicy(policy);
                // Don't cache the response
                jsonObjectRequest.setShouldCache(false);

                // Adding request to request queue
                VolleySingleton.getInstance(p()).requestQueue.add(jsonObjectRequest);
            }
            else{
                // With neither network connected, no limit request is sent and the counter views
                // keep their layout values.
                Toast.makeText(p(),"No internet connection",Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // An inactive account skips only the limit request. The profile request below still
            // runs.
            Toast.makeText(p(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }

        /////////////////////////////
        // Starting Wallet
        ConnectivityManager conMgr = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] activeNetworkInfo = conMgr.getAllNetworkInfo();
        Integer activeNetwork = null, activeWiFi = null;
        for (NetworkInfo info : activeNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                activeWiFi = 1;
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                activeNetwork = 1;
            }
        }

        // The profile request is sent whether or not the account is active, as long as a network
        // is connected.
        if (activeNetwork != null || activeWiFi != null) {
            // Making a request to url and getting response
            Uri.Builder builder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", username);

            final String url_final = builder.toString();

            // Creating a request
            Request<String> stringRequest = new SlotRequest(this,
                    Request.Method.POST, url_final,
                    new SlotCoinTotalListener(this),
                    new SlotErrorListener(this));

            // Setting timeout to request
            int socketTimeout = 60000; // 60 sec timeout
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            // Don't cache the response
            stringRequest.setShouldCache(false);

            // Adding request to request queue
            VolleySingleton.getInstance(p()).requestQueue.add(stringRequest);
        }
        else{
            Toast.makeText(p(),"No internet connection",Toast.LENGTH_SHORT).show();
        }
        ////////////////


        topReel1.setEventEnd(this);
        // All nine reels report to this fragment, and each stop lands in eventEnd.
        topReel2.setEventEnd(this);
        topReel3.setEventEnd(this);
        middleReel1.setEventEnd(this);
        middleReel2.setEventEnd(this);
        middleReel3.setEventEnd(this);
        bottomReel1.setEventEnd(this);
        bottomReel2.setEventEnd(this);
        bottomReel3.setEventEnd(this);

        spinButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try{
                        // The button is disabled before anything else so that repeated taps cannot
                        // start overlapping spins. Only the catch below and the claim handlers
                        // enable it again.
                        spinButton.setEnabled(false);
                        // Empty or non-numeric text throws NumberFormatException, which the catch
                        // turns into a re-enabled button with no spin.
                        int maxToSpiner = Integer.parseInt(spinsLeftText.getText().toString().trim());
                        // Spins start for any count of zero or more.
                        if (maxToSpiner >= 0) {
                            // Each call draws its first argument from 0 to 5 with nextInt(6) and
                            // its second from 5 to 15 with nextInt(11) + 5. For example, a draw of
                            // 3 gives 8.
                            topReel1.spinTo(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            topReel2.spinTo(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            topReel3.spinTo(new Random().nextInt(6), new Random().nextInt(11) + 5);

                            // Middle reels take the same two ranges through slideAndAdvance.
                            middleReel1.slideAndAdvance(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            middleReel2.slideAndAdvance(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            middleReel3.slideAndAdvance(new Random().nextInt(6), new Random().nextInt(11) + 5);

                            // Bottom reels take the same two ranges through rollTo.
                            bottomReel1.rollTo(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            bottomReel2.rollTo(new Random().nextInt(6), new Random().nextInt(11) + 5);
                            bottomReel3.rollTo(new Random().nextInt(6), new Random().nextInt(11) + 5);
                        }
                }
                catch (Exception e) {

                    e.printStackTrace();
                    spinButton.setEnabled(true);
                }
            }
        });


        return rootView;
    }


    /**
     * Told by each of the nine reels when it stops. When all have stopped, each row (top, middle,
     * bottom) showing three equal symbols wins 10 coins, and the prize is claimed.
     */
    @Override
    public void eventEnd(View reel, int value) {
        // The prefix increment makes the first eight calls return early, and only the ninth goes
        // on to scoring. The scores come from each reel's value field rather than from the
        // arguments.
        if (++reelsStopped < 9) {
            return;
        }
        // The counter is reset before scoring, so the next spin counts from zero again.
        reelsStopped = 0;
        int coins = 0;
        // Each row that matches adds 10, so a spin scores 0, 10, 20 or 30. For example, matching
        // top and bottom rows give 20.
        if (topReel1.value == topReel2.value && topReel2.value == topReel3.value) coins += 10;
        if (middleReel1.value == middleReel2.value && middleReel2.value == middleReel3.value) coins += 10;
        if (bottomReel1.value == bottomReel2.value && bottomReel2.value == bottomReel3.value) coins += 10;
        // A score of 0 is still sent, so losing spins also pass through the server and its reply.
        claimCoins(String.valueOf(coins));
    }

    /**
     * Reports a spin's coins to the server. The reply's success field decides what happens next:
     * "0" opens a countdown of msg seconds, "1" credits the coins locally and shows the result,
     * and any other value shows an error toast.
     */
    public final void claimCoins(final String coins){
        ConnectivityManager conMgr = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] activeNetworkInfo = conMgr.getAllNetworkInfo();
        Integer activeNetwork = null, activeWiFi = null;
        for (NetworkInfo info : activeNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                activeWiFi = 1;
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                activeNetwork = 1;
            }
        }

        if (activeNetwork != null || activeWiFi != null) {
            // Making a request to url and getting response
            Uri.Builder builder = Uri.parse(ApiUrls.SLOT_MACHINE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username",username);
            builder.appendQueryParameter("coins",coins);
            // The subscription status sent here is read at claim time, not at screen creation.
            builder.appendQueryParameter("subscribe", MainActivity.subscriptionStatus);

            final String url_final = builder.toString();

            // Creating a request
            Request jsonObjectRequest =
                    new StringRequest(Request.Method.GET,
                            url_final,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // Expects a reply shaped like
                                        // {"result":[{"success":...,"msg":...}]} and reads only
                                        // the first array element. A missing key throws
                                        // JSONException, and its catch re-enables the button.
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        JSONObject obj = jsonArray.getJSONObject(0);
                                        String success = obj.getString("success");
                                        String msg = obj.getString("msg");

                                        if(success.equals("0")){
                                            spinButton.setEnabled(true);
                                            // On this branch msg carries a wait time in seconds.
                                            // For example, "3600" becomes a one-hour countdown.
                                            int sec = Integer.parseInt(msg);

                                            showCountdownDialog(sec);
                                        }
                                        else if (success.equals("1")){
                                            spinButton.setEnabled(true);
                                            String stringCoinAdd = coins;
                                            // Adds the claimed coins to the shown total and takes
                                            // one from the spins left. For example, coins "150"
                                            // with a claim of "20" shows "170", and spins "5"
                                            // becomes "4".
                                            coinsText.setText(String.valueOf(Integer.parseInt(coinsText.getText().toString().trim()) + Integer.parseInt(stringCoinAdd) ));
                                            spinsLeftText.setText(String.valueOf(Integer.parseInt(spinsLeftText.getText().toString().trim()) - 1));

                                            showResultDialog(stringCoinAdd);
                                        }
                                        else {
                                            spinButton.setEnabled(true);
                                            // Any success value other than "0" or "1" lands here.
                                            Toast.makeText(p(),"ERROR_UNKNOWN",Toast.LENGTH_LONG).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        spinButton.setEnabled(true);
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // On a network failure or timeout the spin is lost, but the button
                            // becomes usable again.
                            spinButton.setEnabled(true);
                        }
                    }
                    ) {
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            return params;
                        }
                    };

            // Setting timeout to request
            int socketTimeout = 60000; // 60 sec timeout
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // Don't cache the response
            jsonObjectRequest.setShouldCache(false);

            // Adding request to request queue
            VolleySingleton.getInstance(p()).requestQueue.add(jsonObjectRequest);
        }
        else{
            // Without a network the claim is dropped. Only the button is restored, and the
            // counters stay unchanged.
            spinButton.setEnabled(true);
            Toast.makeText(p(),"No internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by the back key and that counts down the
     * server-given number of seconds.
     */
    public final void showCountdownDialog(int countDownInterval) {

        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        // With setCancelable(false), only the close button can dismiss the dialog, and it also
        // stops the timer.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The wrap-content size is prepared here but applied only after show(), at the end of this
        // method.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        TextView title = (TextView) dialog.findViewById(R.id.title);

        title.setText("You Have Used All Spins.");

        countdownText = (TextView) dialog.findViewById(R.id.content);

        // Converts seconds to milliseconds in int arithmetic, which holds for waits up to 2147483
        // seconds.
        countDownInterval = (countDownInterval * 1000);

        remainingMillis = countDownInterval;
        // The timer runs for the whole remaining time and ticks every 1000 ms.
        countDownTimer = new SlotCountdownTimer(this, remainingMillis, 1000L);
        // The text is drawn once right away, so the full time shows before the first tick. For
        // example, 3600 s shows "01:00:00".
        updateTimer(remainingMillis);
        if (countDownTimer != null)
            countDownTimer.start();

        AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the dialog goes, so it stops writing into
                // countdownText.
                countDownTimer.cancel();
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Receives Unity Ads callbacks for each initialize call made with adsListener.
     */
    public class AdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
            // Completed and skipped views take the same branch, and errors take a separate one.
            if (finishState == UnityAds.FinishState.COMPLETED || finishState == UnityAds.FinishState.SKIPPED) {


                // Finished watching ad. :)
            } else if (finishState == UnityAds.FinishState.ERROR) {


                // Error has occurred during the load/show process. :(
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s,
     * which is 62 minutes and 5 seconds, then 1 hour and 2 minutes, so the text reads "01:02:05".
     * Hours above 99 print with three or more digits.
     */
    public final void updateTimer(final long millis){
        seconds = millis / 1000L;
        minutes = seconds / 60L;
        seconds = seconds % 60L;
        hours = minutes / 60L;
        minutes = minutes % 60L;
        StringBuffer timerText = new StringBuffer();
        // The prefix and suffix each get a single space between them and the time, and only when
        // they are non-empty.
        if(!TextUtils.isEmpty(prefixText)){
            timerText.append(prefixText);
            timerText.append(" ");
        }
        timerText.append(twoDigits(hours));
        timerText.append(":");
        timerText.append(twoDigits(minutes));
        timerText.append(":");
        timerText.append(twoDigits(seconds));
        if(!TextUtils.isEmpty(suffixText)){
            timerText.append(" ");
            timerText.append(suffixText);
        }
        // countdownText is null if this runs before any countdown dialog has been built. The catch
        // keeps that case from crashing.
        try  {
            countdownText.setText("" + timerText);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loss or win message depending on whether coins is "0". It then draws a digit from 0
     * to 9 to choose an ad: 2, 5 or 9 picks AdMob (three in ten), 1, 4 or 7 picks Unity Ads (three
     * in ten), and 0, 3, 6 or 8 picks Facebook Audience (four in ten).
     */
    public final void showResultDialog(String coins) {

        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        if(coins.equals("0")){
            title.setText("Oops !!!");
            content.setText("Better Luck Next Time.");
            //Random integer
            int randomInt;
            Random rand = new Random();
            //Generate random integers in range 0 to 9
            randomInt = rand.nextInt(10);
            //Ads that only shows when you lose

            if (randomInt == 2 || randomInt == 5 || randomInt == 9) {
                // The loss branch uses interstitials. The AdMob object built here is handed to
                // SlotAdMobInterstitialListener along with this fragment.
                com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));
                c.h.b.c.a.d_2.a_2 builder = new c.h.b.c.a.d_2.a_2();
                builder.a.n = "android_studio:ad_template";
                c.h.b.c.a.d_2 adRequest = builder.a();
                admobInterstitial = new c.h.b.c.a.h_2(p());
                admobInterstitial.a(getString(R.string.interstitial_ad_unit_id));
                admobInterstitial.a.a(adRequest.a);
                admobInterstitial.a(new SlotAdMobInterstitialListener(this));

            } else if (randomInt == 1 || randomInt == 4 || randomInt == 7) {
                // If Unity Ads is not ready, it is initialized again and show is called
                // immediately afterward, with the "video" placement.
                if (UnityAds.isReady()) {
                    UnityAds.show(p(), "video");
                } else {
                    UnityAds.initialize(p(), "123456", adsListener, Config.unityTestMode);
                    UnityAds.show(p(), "video");
                }

            } else {

                // A new Facebook interstitial replaces any earlier one in this field. It loads
                // asynchronously, and SlotFacebookInterstitialListener receives its events.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(p(),
                        Config.FB_INTERSTITIAL_ID);
                facebookInterstitial.setAdListener(new SlotFacebookInterstitialListener(this));
                facebookInterstitial.loadAd();

            }

        } else {
            title.setText("Congratulations !");
            content.setText(coins+" Coins Successfully Received.");
            //Random integer
            int randomInt;
            Random rand = new Random();
            //Generate random integers in range 0 to 9
            randomInt = rand.nextInt(10);
            // The win branch uses the same digit split but with rewarded formats from each
            // network.
            if (randomInt == 2 || randomInt == 5 || randomInt == 9) {

                com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));
                // The rewarded object is loaded with reward_ad_unit_id, and its events go to
                // SlotAdMobRewardedListener.
                admobRewarded = com.facebook.internal.g0.f.e_2.c(p());

                ((tg) admobRewarded).a(getString(R.string.reward_ad_unit_id), new c.h.b.c.a.d_2.a_2().a());

                ((tg) admobRewarded).a(new SlotAdMobRewardedListener(this));

            } else if (randomInt == 1 || randomInt == 4 || randomInt == 7) {

                if (UnityAds.isReady()) {
                    // Unity Ads uses the "rewardedVideo" placement here instead of "video".
                    UnityAds.show(p(), "rewardedVideo");
                } else {
                    UnityAds.initialize(p(), "123456", adsListener, Config.unityTestMode);
                    UnityAds.show(p(), "rewardedVideo");
                }


            } else {

                // A new Facebook rewarded ad replaces any earlier one in this field, and e0
                // destroys it.
                facebookRewarded = new RewardedVideoAd(p(),
                        Config.FB_REWARDED_ID);
                facebookRewarded.setAdListener(new SlotFacebookRewardedListener(this));
                facebookRewarded.loadAd();
            }
        }


        // The close button only dismisses the dialog. The ad chosen above is loaded independently
        // of the dialog.
        AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied after show(), matching the countdown dialog.
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Cancels any running countdown so that it stops updating the screen, then destroys any
     * Facebook ads this fragment created. Only the rewarded ad's field is cleared afterward.
     */
    @Override
    public void e0() {
        F = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Destroy the ads after use.
        if (facebookRewarded != null) {
            facebookRewarded.destroy();
            facebookRewarded = null;
        }
        // Destroy the ad after use.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
    }
}
