/*
 * Drives a spin-wheel screen backed by three server calls. On creation it reads the username from
 * the session, asks for the remaining spin limit (only when MainActivity.isActive is "1") and for
 * the coin total, then wires the spin button. A tap animates the wheel image to a pseudo-random
 * angle between 720 and 1079 degrees. On landing, getWheelNumber maps that angle to one of 37
 * labels, which is sent as the coin amount to the spin-wheel endpoint. showResultDialog and
 * showOutOfSpinsDialog are public entry points taking a result string and a number of seconds; the
 * latter's countdown text goes through updateCountdownText, and e0 stops the timer and releases
 * the Facebook ads.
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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.api.ApiUrls;
import app.network.VolleySingleton;
import app.session.SessionManager;
import c.h.b.c.h.a.tg;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Random;

public class SpinFragment extends Fragment {

    /**
     * Thirty-seven labels in segment order. getWheelNumber gives index i the arc from
     * (2i+1)·180/37 to (2i+3)·180/37 degrees, about 9.73° wide, so "32" starts near 4.86° and "0"
     * covers 359.76° up to 360.
     */
    public static final String[] wheelNumbers = {"32", "15", "19", "4", "21", "2", "25", "17", "34", "6", "27", "13", "36", "11", "30", "8", "23", "10",
            "5", "24", "16", "33", "1", "20", "14", "31", "9", "22", "18", "29", "7", "28", "12", "35", "3", "26", "0"};

    /**
     * One generator shared by all instances draws spin angles; showResultDialog creates its own
     * Random for ad selection.
     */
    public static final Random random = new Random();
    public CharSequence prefix;
    public CharSequence suffix;
    /**
     * Overwritten on each updateCountdownText call as it splits milliseconds into hours, minutes
     * and seconds. totalMillis holds the countdown length last set by showOutOfSpinsDialog.
     */
    public long minutes = 0, totalMillis;
    public Button spinButton;
    public final String tag = SpinFragment.class.getSimpleName();
    public SessionManager session;
    public String usedCount, username;
    /**
     * Target rotation of the latest spin in degrees, 720–1079 after remapping; onAnimationEnd
     * reads it again to compute the score.
     */
    public int wheelAngle = 0;
    /**
     * Start angle of the next animation. It is set to wheelAngle % 360, so the wheel resumes from
     * the angle where the filled-after animation left it.
     */
    public int previousAngle = 0;
    public String coinCount;
    public TextView countText, coinText, totalText;
    public ImageView wheelImage;
    public c.h.b.c.a.h_2 interstitialAd;
    public InterstitialAd fbInterstitialAd;
    public c.h.b.c.a.w.b_2 rewardedAd;
    public RewardedVideoAd fbRewardedAd;
    /**
     * Assigned by showOutOfSpinsDialog to the dialog's content view; updateCountdownText writes
     * into it.
     */
    public TextView countdownText;
    public CountDownTimer countDownTimer;
    public View rootView;
    public int coinTotal;
    /**
     * One listener instance, passed to every UnityAds.initialize call in this class.
     */
    public UnityAdsListener unityListener = new UnityAdsListener();
    public ScratchWinFragment.TimerHandle timerHandle;
    public long hours = 0, seconds = 0;

    public static String getUsedCount(SpinFragment fragment) {
        return fragment.usedCount;
    }

    /**
     * Pads 0–9 to two digits, e.g. 5 → "05". Values of 10 and above, and negatives, pass through
     * unchanged, so 125 hours prints "125".
     */
    public final String formatTwoDigits(long i) {
        if (i >= 0 && i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    /**
     * Shows a non-cancelable dialog and starts one ad picked by nextInt(10). The values 2, 5 and 9
     * (3 in 10) take the branch configured with R.string.admob_appId. The values 1, 4 and 7 (3 in
     * 10) go to Unity Ads. The values 0, 3, 6 and 8 (4 in 10) go to Facebook Audience Network. A
     * loss uses interstitial formats, and a win uses rewarded ones.
     */
    public final void showResultDialog(String result) {
        int randomAd;
        Random random;
        String rewardUnitId;
        c.h.b.c.a.d_2 adRequest;
        c.h.b.c.a.w.c_2 rewardedListener;
        String interstitialUnitId;
        c.h.b.c.a.d_2 adRequest1;
        c.h.b.c.a.b_2 interstitialListener;
        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);
        // The params are copied from the dialog window here and applied after show() at the end,
        // giving the shown window WRAP_CONTENT width and height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.content);

        // Only "0" counts as a loss. Any other string is shown verbatim as the coin amount, e.g.
        // "13" → "13 Coins Successfully Received."
        if (result.equals("0")) {
            title.setText("Oops !!!");
            message.setText("Better Luck Next Time.");

            random = new Random();
            randomAd = random.nextInt(10);

            if (randomAd == 2 || randomAd == 5 || randomAd == 9) {
                com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));
                c.h.b.c.a.d_2.a_2 builder = new c.h.b.c.a.d_2.a_2();
                builder.a.n = "android_studio:ad_template";
                adRequest1 = builder.a();

                interstitialAd = new c.h.b.c.a.h_2(p());
                interstitialUnitId = getString(R.string.interstitial_ad_unit_id);
                interstitialAd.a(interstitialUnitId);
                interstitialAd.a.a(adRequest1.a);

                interstitialListener = new SpinAdMobInterstitialListener(this);
                interstitialAd.a(interstitialListener);

            } else if (randomAd == 1 || randomAd == 4 || randomAd == 7) {
                // When Unity Ads is not ready, initialize is called and show follows immediately
                // in the same call with the "video" placement.
                if (UnityAds.isReady()) {
                    UnityAds.show(p(), "video");
                } else {
                    UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);
                    UnityAds.show(p(), "video");
                }

            } else {
                // Kept in a field so e0 can destroy it. loadAd only starts loading, and
                // SpinFacebookInterstitialListener receives this fragment for the ad's callbacks.
                fbInterstitialAd = new InterstitialAd(p(), Config.FB_INTERSTITIAL_ID);
                InterstitialAdListener adListener = new SpinFacebookInterstitialListener(this);
                fbInterstitialAd.setAdListener(adListener);
                fbInterstitialAd.loadAd();
            }

        } else {
            title.setText("Congratulations !");
            message.setText(result + " Coins Successfully Received.");

            random = new Random();
            randomAd = random.nextInt(10);

            // Same 3/3/4 split as the loss branch, but the formats are rewarded.
            if (randomAd == 2 || randomAd == 5 || randomAd == 9) {
                com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));
                rewardedAd = com.facebook.internal.g0.f.e_2.c(p());

                rewardUnitId = getString(R.string.reward_ad_unit_id);
                adRequest = new c.h.b.c.a.d_2.a_2().a();
                ((tg) rewardedAd).a(rewardUnitId, adRequest);

                rewardedListener = new SpinAdMobRewardedListener(this);
                ((tg) rewardedAd).a(rewardedListener);


            } else if (randomAd == 1 || randomAd == 4 || randomAd == 7) {
                // The win branch uses the "rewardedVideo" placement instead of "video".
                if (UnityAds.isReady()) {
                    UnityAds.show(p(), "rewardedVideo");
                } else {
                    UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);
                    UnityAds.show(p(), "rewardedVideo");
                }

            } else {
                // Stored in fbRewardedAd so e0 can destroy it and clear the field.
                fbRewardedAd = new RewardedVideoAd(p(), Config.FB_REWARDED_ID);
                RewardedVideoAdListener adListener = new SpinFacebookRewardedListener(this);
                fbRewardedAd.setAdListener(adListener);
                fbRewardedAd.loadAd();
            }
        }

        // The dialog is not cancelable, so this button is the only way to dismiss it.
        AppCompatButton closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);

    }

    // Returns the number of the wheel segment the given angle points at
    public final String getWheelNumber(int angle) {
        // Scans segments until one contains the angle. For angle 120, 180/37 ≈ 4.865, and i = 11
        // gives [111.9, 121.6), so "13" is returned. Angles from 0 up to about 4.86 lie below
        // segment 0, so all 37 checks fail and the method returns null.
        int i = 0;
        String number = null;
        do {
            // The float cast keeps 180/37 fractional; integer division would give 4 and shift
            // every boundary.
            if (angle >= (2 * i + 1) * (180 / (float) wheelNumbers.length) && angle < (2 * i + 3) * (180 / (float) wheelNumbers.length)) {
                number = wheelNumbers[i];
            }
            i++;
        } while (number == null && i < wheelNumbers.length);
        return number;
    }

    /**
     * from is a number of seconds. The dialog shows it as HH:MM:SS and counts down in 1000 ms
     * steps through SpinCountdownTimer, which is given this fragment.
     */
    public final void showOutOfSpinsDialog(int from) {
        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        title.setText("You Have Used All Spins.");
        countdownText = dialog.findViewById(R.id.content);

        // from * 1000 is computed in int before widening to long, so values above 2147483 seconds
        // overflow. For example, from = 90 gives 90000 ms.
        totalMillis = from * 1000;
        countDownTimer = new SpinCountdownTimer(this, totalMillis, 1000);
        // Fills the text with the full length before the timer starts, e.g. 90000 → "00:01:30".
        updateCountdownText(totalMillis);
        if (countDownTimer != null) {
            countDownTimer.start();
        }

        AppCompatButton closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before dismissing stops further ticks from writing into the closed
                // dialog's text view.
                countDownTimer.cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void e0() {
        F = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fbRewardedAd != null) {
            fbRewardedAd.destroy();
            fbRewardedAd = null;
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
    }

    /**
     * Static helper that forwards to updateCountdownText for code that holds a reference to the
     * fragment.
     */
    public static void setCountdownText(SpinFragment fragment, long millis) {
        fragment.updateCountdownText(millis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_spin_win, container, false);
        com.facebook.internal.g0.f.e_2.a(p(), getString(R.string.admob_appId));
        // Initializing here, ahead of any spin, gives Unity Ads time before showResultDialog
        // checks UnityAds.isReady.
        UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);
        wheelImage = rootView.findViewById(R.id.luckyWheel);
        spinButton = rootView.findViewById(R.id.luckyButton);
        countText = rootView.findViewById(R.id.countTv);
        totalText = rootView.findViewById(R.id.totalTv);
        coinText = rootView.findViewById(R.id.coinTv);

        session = new SessionManager(p());
        HashMap<String, String> user = session.getUserDetails();
        // This session username is sent as a query parameter in all three requests built in this
        // method.
        username = user.get("username");

        // The spin-limit request is sent only when the status is "1"; the coin-total request
        // further down is sent either way.
        if (MainActivity.isActive.equals("1")) {
            final String subscriptionStatus = MainActivity.subscriptionStatus;
            ConnectivityManager cm = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            Integer mobile = null, wifi = null;

            // The device counts as online when any WIFI or MOBILE network reports connected; other
            // network types are not checked. The same scan is repeated before each request.
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        wifi = 1;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        mobile = 1;
            }
            if (mobile != null || wifi != null) {
                Uri.Builder uriBuilder = Uri.parse(ApiUrls.LIMIT_URL).buildUpon();
                uriBuilder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                uriBuilder.appendQueryParameter("username", username);
                uriBuilder.appendQueryParameter("type", "Spin Wheel Credit");

                // SpinLimitListener receives the subscription status read above. SpinErrorListener
                // handles failures for both this request and the profile request.
                SpinLimitRequest request = new SpinLimitRequest(this, Request.Method.GET, uriBuilder.toString(), new SpinLimitListener(this, subscriptionStatus), new SpinErrorListener(this));
                // Uses a 60000 ms initial timeout with Volley's default retry count and backoff
                // multiplier. Caching is off, so each view creation asks the server afresh.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setShouldCache(false);
                // Adding request to request queue
                VolleySingleton.getInstance(p()).requestQueue.add(request);
            } else
                Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(p(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();

        ConnectivityManager cm = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        Integer mobile = null, wifi = null;

        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    wifi = 1;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    mobile = 1;
        }
        if (mobile != null || wifi != null) {
            Uri.Builder uriBuilder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            uriBuilder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            uriBuilder.appendQueryParameter("username", username);

            // POST to PROFILE_URL with its parameters in the query string; SpinCoinTotalListener
            // handles the reply.
            SpinProfileRequest profileRequest = new SpinProfileRequest(this, Request.Method.POST, uriBuilder.toString(), new SpinCoinTotalListener(this), new SpinErrorListener(this));
            profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            profileRequest.setShouldCache(false);
            // Adding request to request queue
            VolleySingleton.getInstance(p()).requestQueue.add(profileRequest);
        } else
            Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Disabled first so a second tap cannot start another spin while one is
                    // running. The catch below and the offline path in onAnimationEnd turn it back
                    // on.
                    spinButton.setEnabled(false);

                    // countText must parse as an integer; non-numeric text throws
                    // NumberFormatException, which is caught below. A negative count skips the
                    // spin and leaves the button disabled.
                    if (Integer.parseInt(countText.getText().toString().trim()) >= 0) {
                        // Example: after a spin to 960, previousAngle becomes 240.
                        previousAngle = wheelAngle % 360;
                        // nextInt(360) + 720 gives 720–1079 degrees, at least two full turns.
                        wheelAngle = random.nextInt(360) + 720;
                        // Replace some landing angles with fixed ones
                        if (((wheelAngle <= 955) && (wheelAngle >= 950)) || ((wheelAngle <= 750) && (wheelAngle >= 745)))
                            wheelAngle = 960;

                        // The 960 assignment above is a separate if, so its result is still tested
                        // by this chain; 960 matches no range and stays. The chain is ordered: a
                        // value inside two windows takes the first match, so 870 becomes 895 and
                        // 1005 becomes 1040. Draws of 1076–1079 reach the last branch and become
                        // 720, while 1075 is caught earlier and becomes 905.
                        if (((wheelAngle <= 995) && (wheelAngle >= 990)) || ((wheelAngle <= 935) && (wheelAngle >= 930)))
                            wheelAngle = 940;
                        else if (((wheelAngle <= 790) && (wheelAngle >= 785)) || ((wheelAngle <= 1075) && (wheelAngle >= 1065)))
                            wheelAngle = 905;
                        else if (((wheelAngle <= 770) && (wheelAngle >= 765)) || ((wheelAngle <= 975) && (wheelAngle >= 970)))
                            wheelAngle = 820;
                        else if (((wheelAngle <= 885) && (wheelAngle >= 880)) || ((wheelAngle <= 730) && (wheelAngle >= 725)))
                            wheelAngle = 775;
                        else if (((wheelAngle <= 920) && (wheelAngle >= 915)) || ((wheelAngle <= 810) && (wheelAngle >= 805)))
                            wheelAngle = 885;
                        else if (((wheelAngle <= 870) && (wheelAngle >= 865)) || ((wheelAngle <= 830) && (wheelAngle >= 825)))
                            wheelAngle = 895;
                        else if (((wheelAngle <= 850) && (wheelAngle >= 845)) || ((wheelAngle <= 1015) && (wheelAngle >= 1005)))
                            wheelAngle = 1040;
                        else if (((wheelAngle <= 1055) && (wheelAngle >= 1050)) || ((wheelAngle <= 800) && (wheelAngle >= 795)))
                            wheelAngle = 740;
                        else if (((wheelAngle <= 1035) && (wheelAngle >= 1030)) || ((wheelAngle <= 880) && (wheelAngle >= 870)))
                            wheelAngle = 1020;
                        else if (((wheelAngle <= 1005) && (wheelAngle >= 1000)) || ((wheelAngle <= 1065) && (wheelAngle >= 1060)))
                            wheelAngle = 860;
                        else if ((wheelAngle >= 1075))
                            wheelAngle = 720;

                        // Rotates about the image centre from previousAngle to wheelAngle. Since
                        // wheelAngle ≥ 720 and previousAngle < 360, the wheel turns forward more
                        // than one full turn.
                        RotateAnimation rotateAnimation = new RotateAnimation(previousAngle, wheelAngle,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                        // Runs 3.6 s with deceleration. fillAfter keeps the wheel at its final
                        // angle once the animation ends, which the next spin's previousAngle
                        // relies on.
                        rotateAnimation.setDuration(3600);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setInterpolator(new DecelerateInterpolator());

                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Example: wheelAngle 960 → 960 % 360 = 240 → 360 − 240 = 120 →
                                // "13". A multiple of 360, such as 720, gives 360, which lands in
                                // the last segment, "0".
                                String score = SpinFragment.this.getWheelNumber(360 - (wheelAngle % 360));

                                ConnectivityManager cm = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                                Integer mobile = null, wifi = null;

                                for (NetworkInfo ni : netInfo) {
                                    if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                                        if (ni.isConnected())
                                            wifi = 1;
                                    if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                                        if (ni.isConnected())
                                            mobile = 1;
                                }
                                if (mobile != null || wifi != null) {
                                    Uri.Builder uriBuilder = Uri.parse(ApiUrls.SPIN_WHEEL_URL).buildUpon();
                                    uriBuilder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                                    uriBuilder.appendQueryParameter("username", SpinFragment.this.username);
                                    // The wheel label is sent as the coin amount;
                                    // SpinClaimListener is given the same value.
                                    uriBuilder.appendQueryParameter("coins", score);
                                    uriBuilder.appendQueryParameter("subscribe", MainActivity.subscriptionStatus);

                                    SpinClaimRequest request = new SpinClaimRequest(SpinFragment.this, Request.Method.GET, uriBuilder.toString(), new SpinClaimListener(SpinFragment.this, score), new SpinClaimErrorListener(SpinFragment.this));
                                    request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    request.setShouldCache(false);
                                    // Adding request to request queue
                                    VolleySingleton.getInstance(p()).requestQueue.add(request);
                                } else {
                                    // No claim is sent while offline; re-enabling lets the user
                                    // spin again.
                                    spinButton.setEnabled(true);
                                    Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        wheelImage.startAnimation(rotateAnimation);

                    }
                } catch (Exception e) {
                    // Any failure while reading the count or setting up the animation is printed,
                    // and the button is re-enabled so the screen stays usable.
                    e.printStackTrace();
                    spinButton.setEnabled(true);
                }
            }
        });

        return rootView;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds: 3725000 → 3725 s → 62 min 5 s → 1 h 2
     * min, shown as "01:02:05". prefix and suffix are added, separated by a space, only when they
     * are non-empty.
     */
    public final void updateCountdownText(long diff) {

        seconds = diff / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;

        StringBuffer time = new StringBuffer();
        if (!TextUtils.isEmpty(prefix)) {
            time.append(prefix).append(" ");
        }
        time.append(formatTwoDigits(hours)).append(":").append(formatTwoDigits(minutes)).append(":").append(formatTwoDigits(seconds));
        if (!TextUtils.isEmpty(suffix)) {
            time.append(" ").append(suffix);
        }

        // countdownText is null until showOutOfSpinsDialog has run; the NullPointerException is
        // caught and printed, so an earlier call changes nothing on screen.
        try {
            countdownText.setText(time + "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unity Ads SDK listener
     */
    public class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // COMPLETED, SKIPPED and ERROR each have a branch, and none of them changes state or
            // calls back into the fragment.
            if (finishState == UnityAds.FinishState.COMPLETED) {

            } else if (finishState == UnityAds.FinishState.SKIPPED) {

            } else if (finishState == UnityAds.FinishState.ERROR) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

}
