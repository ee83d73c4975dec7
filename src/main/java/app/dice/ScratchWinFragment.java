/*
 * Runs a scratch card game: a random wheel rotation is picked, mapped to one of the wheel numbers,
 * and that number is shown under a scratch surface as the card's coin value. When the view is
 * created, the fragment checks for a connected Wi-Fi or mobile network and queues Volley requests:
 * a limit request, sent only for active accounts, and a profile request. Listener classes receive
 * this fragment so they can handle the replies. The play button disables itself, draws a new
 * number and resets the surface, and the reveal callback sends the claim and re-enables the
 * button. Countdown and result dialogs share the timer and ad fields, and onDestroy cancels the
 * timer and destroys the Facebook ads.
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
import app.session.SessionManager;
import app.network.VolleySingleton;

import c.h.b.c.h.a.tg;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.util.Random;

public class ScratchWinFragment extends Fragment {

    public View rootView;
    public ScratchView scratchCard; // Scratch Card surface
    public TextView scratchCoinText, countText, totalText, coinText, countdownText; // texts
    public Button scratchButton; // scratch Card button

    /**
     * Final wheel angle in degrees. pickRotation first draws 720–1079 and may then move it to a
     * fixed value, and the shown number is derived from this value.
     */
    public int rotation = 0;
    public SessionManager userSession;
    public String username;
    /**
     * Reset to zero for each new card. Other classes can write it through setScratchPercent.
     */
    public float scratchPercent;
    public String usedCount, coinCount;
    public int coinTotal;
    public final String logTag = ScratchWinFragment.class.getSimpleName();
    /**
     * hours, minutes and seconds hold the parts most recently computed by updateCountdownText.
     */
    public long hours = 0;
    public long minutes = 0;
    public long seconds = 0;
    public long totalMillis = 0;
    /**
     * Optional text placed before and after the time. Each is appended only when non-empty.
     */
    public CharSequence prefixText;
    public CharSequence suffixText;
    public CountdownListener countdownListener;
    public CountDownTimer countDownTimer;

    // Numbers on the wheel, in order, starting from 32
    public static final String[] wheelNumbers = new String[]{"32", "15", "19", "4", "21", "2", "25", "17", "34", "6", "27",
            "13", "36", "11", "30", "8", "23", "10", "5", "24", "16", "33", "1", "20", "14", "31", "9", "22", "18", "29",
            "7", "28", "12", "35", "3", "26", "0"};
    public static final Random random = new Random();
    /**
     * One listener instance is reused by every UnityAds.initialize call in this fragment.
     */
    public UnityAdsCallback unityListener = new UnityAdsCallback();
    //Facebook Ads
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public RewardedVideoAd fbRewarded;

    //Admob Ads
    public c.h.b.c.a.h_2 admobInterstitial;
    public c.h.b.c.a.w.b_2 admobRewarded;

    /**
     * Draws a new rotation and writes the matching wheel number into scratchCoinText, so
     * scratchCoinText must already be bound. Ranges are checked in order, and the first match
     * wins.
     */
    public final void pickRotation() {
        rotation = random.nextInt(360) + 720; // Picks some random number between 720 and 1079
        // Positions inside the ranges below are moved to fixed positions

        if (rotation <= 955 && rotation >= 950) {
            // A first chain moves 745–750 and 950–955 to 960. For example, 952 becomes 960, 960 %
            // 360 = 240, and 360 − 240 = 120. numberAt(120) falls in slot 11, so the card shows
            // "13".
            rotation = 960;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 750 && rotation >= 745) {
            rotation = 960;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        }
        // This is a separate chain that runs even after the first chain picked 960. Because 960
        // matches none of its ranges, its final else rewrites the text, and the label always
        // reflects the final rotation. Where ranges touch, the earlier test wins: 870 goes to 895,
        // 880 goes to 775, and 1005 goes to 1040.
        if (rotation <= 995 && rotation >= 990) {
            rotation = 940;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 935 && rotation >= 930) {
            rotation = 940;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 790 && rotation >= 785) {
            rotation = 905;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1075 && rotation >= 1065) {
            rotation = 905;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 770 && rotation >= 765) {
            rotation = 820;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 975 && rotation >= 970) {
            rotation = 820;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 885 && rotation >= 880) {
            rotation = 775;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 730 && rotation >= 725) {
            rotation = 775;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 920 && rotation >= 915) {
            rotation = 885;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 810 && rotation >= 805) {
            rotation = 885;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 870 && rotation >= 865) {
            rotation = 895;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 830 && rotation >= 825) {
            rotation = 895;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 850 && rotation >= 845) {
            rotation = 1040;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1015 && rotation >= 1005) {
            rotation = 1040;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1055 && rotation >= 1050) {
            rotation = 740;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 800 && rotation >= 795) {
            rotation = 740;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1035 && rotation >= 1030) {
            rotation = 1020;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 880 && rotation >= 870) {
            rotation = 1020;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1005 && rotation >= 1000) {
            rotation = 860;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation <= 1065 && rotation >= 1060) {
            rotation = 860;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else if (rotation >= 1075) {
            // Angles 1076–1079 would give positions 1–4, which lie below the first slot, so they
            // are moved to 720. That gives position 360, which shows "0".
            rotation = 720;
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        } else {
            // Unmatched angles keep their value. For example, 800 % 360 = 80, so the position is
            // 280, which lands in slot 28 and shows "18".
            scratchCoinText.setText(numberAt(360 - rotation % 360));
        }
    }

    /**
     * Listener passed to UnityAds.initialize. None of its callbacks act on the result or change
     * fragment state.
     */
    public class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(final String s) {

        }

        @Override
        public void onUnityAdsStart(final String s) {

        }

        @Override
        public void onUnityAdsFinish(final String s, final UnityAds.FinishState finishState) {
            // Act on the result.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                // The player watched the entire video.
            } else if (finishState == UnityAds.FinishState.SKIPPED) {
                // The video was skipped early.
            } else if (finishState == UnityAds.FinishState.ERROR) {
                // An error occurred during playback.
            }
        }

        @Override
        public void onUnityAdsError(final UnityAds.UnityAdsError error, final String s) {

        }

    }



    /**
     * This function calculate the number where scratch wheel lands
     *
     * @param dep wheel real position (wheel has initial position)
     * @return the number of the matching slot, or null if no slot matches
     */
    public final String numberAt(int dep) {
        String scratchCoin = null;
        int i = 0;
        // Each of the 37 slots spans 360/37 ≈ 9.73 degrees, so 4.864865 is half a slot. Slot i
        // covers [(2i+1)·4.86, (2i+3)·4.86). For example, 280 / 4.864865 ≈ 57.6, which lies
        // between 57 and 59, so i = 28. The loop stops at the first match.
        do {
            float position = dep;
            if (position >= (2 * i + 1) * 4.864865F
                    && position < (2 * i + 3) * 4.864865F) {
                scratchCoin = wheelNumbers[i];
            }
            i++;
        } while (scratchCoin == null && i < wheelNumbers.length);
        // The result is null for positions below about 4.86 or at least about 364.86. pickRotation
        // only passes positions from 6 to 360.
        return scratchCoin;
    }


    /**
     * Binds the widgets, queues the limit and profile requests, picks the first card, and wires
     * the reveal and button listeners. The toasts only inform the user and do not stop the rest of
     * the setup.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_scratch_win, container, false);
        com.facebook.internal.g0.f.e_2.a(getActivity(), getString(R.string.admob_appId));

        // Unity Ads
        UnityAds.initialize(getActivity(), "123456", unityListener, Config.unityTestMode);

        // Connect ids of different widgets to java variables
        scratchCoinText = (TextView) rootView.findViewById(R.id.scratchCoin);
        scratchButton = (Button) rootView.findViewById(R.id.scratchButton);
        countText = (TextView) rootView.findViewById(R.id.countTv);
        totalText = (TextView) rootView.findViewById(R.id.totalTv);
        coinText = (TextView) rootView.findViewById(R.id.coinTv);

        userSession = new SessionManager(getActivity());

        username = userSession.getUserDetails().get("username");

        // Only an account whose active flag equals "1" sends the limit request. The profile
        // request below runs either way.
        if ((MainActivity.isActive).equals("1")) {
            // The subscription status is read now and handed to the limit listener. The reveal
            // callback reads the status again at claim time.
            final String subscription_status = MainActivity.subscriptionStatus;
            ConnectivityManager cm =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            Integer wifi;
            Integer mobile;
            Integer result = null;
            // Sets result to 1 if any Wi-Fi or mobile network reports as connected. Other network
            // types are ignored.
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected()) {
                        wifi = 1;
                        result = wifi;
                    }
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected()) {
                        mobile = 1;
                        result = mobile;
                    }
            }

            if (result != null) {

                Request<?> statusRequest;

                Uri.Builder builder = Uri.parse(ApiUrls.LIMIT_URL).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("username", username);
                // The type parameter is a fixed string that identifies the scratch card credit.
                builder.appendQueryParameter("type", "Scratch Card Credit");

                statusRequest =
                        new ScratchLimitRequest(this, Request.Method.GET, builder.toString(),
                                new ScratchLimitListener(this, subscription_status),
                                new ScratchLimitErrorListener(this));

                // Sets a 60-second timeout, with Volley's default retry count and backoff
                // multiplier.
                statusRequest.setRetryPolicy(new DefaultRetryPolicy(
                        60000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // With caching off, each request goes to the network and no stored reply is
                // served.
                statusRequest.setShouldCache(false);
                // Add the request to the RequestQueue.
                VolleySingleton.getInstance(getActivity()).requestQueue.add(statusRequest);

            } else {
                Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getActivity(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
        }

        // The same connectivity scan runs again here, this time for the profile request, which
        // does not depend on the active flag.
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        Integer wifi;
        Integer mobile;
        Integer result = null;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) {
                    wifi = 1;
                    result = wifi;
                }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) {
                    mobile = 1;
                    result = mobile;
                }
        }

        if (result != null) {
            Request<?> dataRequest;

            Uri.Builder builder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", username);

            // The request is sent as a POST, but its parameters travel in the query string that
            // builder produced.
            dataRequest =
                    new ScratchRequest(this, Request.Method.POST, builder.toString(),
                            new ScratchCoinTotalListener(this), new ScratchErrorListener(this));
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            dataRequest.setShouldCache(false);
            // Add the request to the RequestQueue.
            VolleySingleton.getInstance(getActivity()).requestQueue.add(dataRequest);

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        // Runs after scratchCoinText is bound, so the first card already carries a number before
        // any button press.
        pickRotation();

        // Find scratch card surface
        scratchCard = (ScratchView) rootView.findViewById(R.id.scratchCard);
        // Fires once the surface is scratched far enough to count as revealed.
        scratchCard.setRevealListener(new ScratchView.b_2() {
            @Override
            public void a(ScratchView scratchView) {
                // Revealed: the card's coins go to the server, and the play button comes back
                Uri.Builder builder = Uri.parse(ApiUrls.SCRATCH_CARD_URL).buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("username", username);
                // The coin value is whatever scratchCoinText currently shows, which is the number
                // pickRotation chose for this card.
                builder.appendQueryParameter("coins", scratchCoinText.getText().toString());
                // Reads MainActivity.subscriptionStatus at reveal time, not the value captured in
                // onCreateView.
                builder.appendQueryParameter("subscribe", MainActivity.subscriptionStatus);
                Request<?> claimRequest = new ScratchRequest(ScratchWinFragment.this, Request.Method.GET, builder.toString(),
                        new ScratchClaimListener(ScratchWinFragment.this, scratchCoinText.getText().toString()),
                        new ScratchErrorListener(ScratchWinFragment.this));
                claimRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                claimRequest.setShouldCache(false);
                VolleySingleton.getInstance(getActivity()).requestQueue.add(claimRequest);
                // Re-enabling the button here ends the disable-on-click guard, so a new card can
                // only be started after the current one is revealed.
                scratchButton.setEnabled(true);
            }

        });
        // When scratch card button is clicked
        scratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Disabling the button first blocks repeated taps while a card is in play.
                    scratchButton.setEnabled(false);
                    // A count of zero or more starts a card. A negative count leaves the button
                    // disabled, and no new number is drawn.
                    if (Integer.parseInt(countText.getText().toString().trim()) >= 0) {

                        pickRotation(); // Lets decide the landing position of the wheel

                        scratchPercent = 0.0f;
                        // Clears the scratched area so the new number is hidden again before the
                        // surface is shown.
                        scratchCard.f(); // Reset the scratch surface
                        scratchCard.setVisibility(View.VISIBLE);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A non-numeric count throws NumberFormatException, which lands here and gives
                    // the button back.
                    scratchButton.setEnabled(true);
                }
            }
        });

        return rootView;
    }

    /**
     * Static accessors that take the fragment as an argument, so the helper classes given this
     * fragment can read and change its state.
     */
    public static String getUsedCount(ScratchWinFragment fragment) {
        return fragment.usedCount;
    }

    public static float setScratchPercent(ScratchWinFragment fragment, float scratchPercent) {
        fragment.scratchPercent = scratchPercent;
        return scratchPercent;
    }

    public static void showCountdown(ScratchWinFragment fragment, int second) {
        fragment.startCountdown(second);
    }

    public static void updateCountdown(ScratchWinFragment fragment, long millisUntilFinished) {
        fragment.updateCountdownText(millisUntilFinished);
    }

    /**
     * Shows a non-cancelable dialog with a running countdown of the given length in seconds. Only
     * the close button, which also cancels the timer, dismisses it.
     */
    public final void startCountdown(int second) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText("You Have Used All Scratch Cards.");
        countdownText = (TextView) dialog.findViewById(R.id.content);
        // second * 1000 is computed in int before widening to long, so it fits only while second
        // is at most 2147483.
        totalMillis = second * 1000;
        countDownTimer = new ScratchCountdownTimer(this, totalMillis, 1000L);
        // Fills in the full time straight away, so the dialog does not show an empty text before
        // the first tick.
        updateCountdownText(totalMillis);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                dialog.dismiss();
            }
        });

        dialog.show();
        // The wrap-content size is applied after show(), on the window the dialog now uses.
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Splits the remaining time into hours, minutes and seconds. For example, 3725000 ms is 3725
     * s, which is 62 min 5 s and then 1 h 2 min, giving "01:02:05".
     */
    public final void updateCountdownText(final long millisUntilFinished) {
        seconds = millisUntilFinished / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;

        StringBuffer timeLeftText = new StringBuffer();
        if (!TextUtils.isEmpty(prefixText)) {
            timeLeftText.append(prefixText).append(" ");
        }
        timeLeftText.append(padTime(hours)).append(":").append(padTime(minutes)).append(":").append(padTime(seconds));

        if (!TextUtils.isEmpty(suffixText)) {
            timeLeftText.append(" ").append(suffixText);
        }

        // countdownText is null until startCountdown has bound it. A call made before that throws
        // NullPointerException, which is caught here and printed.
        try {
            countdownText.setText("" + timeLeftText);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final String padTime(final long number) {
        // Pads only values 0–9. For example, 5 becomes "05", while 12 stays "12" and -5 stays
        // "-5".
        return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Shows the outcome of a claim and, at random, starts one kind of ad. A result of "0" counts
     * as a loss, and any other text is shown as the number of coins received. result must not be
     * null.
     */
    public final void showResultDialog(String result) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        if (result.equals("0")) {
            title.setText("Oops !!!");
            content.setText("Better Luck Next Time.");
            // Showing a randomly chosen ad
            Random random = new Random();
            // nextInt(10) gives 0–9. Values 2, 5 and 9 (3 in 10) load admobInterstitial, values 1,
            // 4 and 7 (3 in 10) show a Unity video, and the other four values load a Facebook
            // interstitial.
            switch (random.nextInt(10)) {
                case 2:
                case 5:
                case 9:
                    com.facebook.internal.g0.f.e_2.a(getActivity(), getString(R.string.admob_appId));
                    c.h.b.c.a.d_2.a_2 builder = new c.h.b.c.a.d_2.a_2();
                    builder.a.n = "android_studio:ad_template";
                    c.h.b.c.a.d_2 adRequest = builder.a();
                    admobInterstitial = new c.h.b.c.a.h_2(getActivity());
                    admobInterstitial.a(getString(R.string.interstitial_ad_unit_id));
                    admobInterstitial.a.a(adRequest.a);
                    admobInterstitial.a(new ScratchAdMobInterstitialListener(this));
                    break;
                case 1:
                case 4:
                case 7:
                    // If Unity Ads is not ready, it is initialized again and show is called
                    // straight after.
                    if (UnityAds.isReady()) {
                        UnityAds.show(getActivity(), "video");

                    } else {
                        UnityAds.initialize(getActivity(), "123456", unityListener, Config.unityTestMode);
                        UnityAds.show(getActivity(), "video");
                    }
                    break;
                case 0:
                case 3:
                case 6:
                case 8:
                default:
                    //Facebook ads start
                    fbInterstitial = new com.facebook.ads.InterstitialAd(getActivity(), Config.FB_INTERSTITIAL_ID);
                    fbInterstitial.setAdListener(new ScratchFacebookInterstitialListener(this));
                    fbInterstitial.loadAd();

                    //Facebook ads End
                    break;
            }
        } else {
            // A win uses the same 3/3/4 split, but the rewarded formats are used in place of
            // interstitials.
            title.setText("Congratulations !");
            content.setText(result + " Coins Successfully Received.");
            // Showing a randomly chosen ad
            switch (new Random().nextInt(10)) {
                case 2:
                case 5:
                case 9:
                    com.facebook.internal.g0.f.e_2.a(getActivity(), getString(R.string.admob_appId));
                    admobRewarded = com.facebook.internal.g0.f.e_2.c(getActivity());
                    ((tg) admobRewarded).a(getString(R.string.reward_ad_unit_id),
                            new c.h.b.c.a.d_2.a_2().a());
                    ((tg) admobRewarded).a(new ScratchAdMobRewardedListener(this));
                    break;
                case 1:
                case 4:
                case 7:
                    if (UnityAds.isReady()) {
                        UnityAds.show(getActivity(), "rewardedVideo");

                    } else {
                        UnityAds.initialize(getActivity(), "123456", unityListener, Config.unityTestMode);
                        UnityAds.show(getActivity(), "rewardedVideo");
                    }
                    break;
                case 0:
                case 3:
                case 6:
                case 8:
                default:
                    //Facebook ads start
                    fbRewarded = new RewardedVideoAd(getActivity(), Config.FB_REWARDED_ID);
                    fbRewarded.setAdListener(new ScratchFacebookRewardedListener(this));
                    fbRewarded.loadAd();

                    //Facebook ads End
                    break;
            }
        }
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is non-cancelable, so the close button is the only way to dismiss it.
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }


    /**
     * Releases the resources this fragment started before the superclass finishes its teardown.
     */
    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks from trying to update the dialog text after the
        // fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Destroys any Facebook rewarded ad this fragment created and clears the field.
        if (fbRewarded != null) {
            fbRewarded.destroy();
            fbRewarded = null;
        }

        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }

        // Call the super method.
        super.onDestroy();
    }

    /**
     * Empty interface, used as the type of the countdownListener field.
     */
    public interface CountdownListener {
    }

    /**
     * Type of the countdown callback fields of SpinFragment and MainActivity; nothing sets them.
     */
    public interface TimerHandle extends CountdownListener {
    }

}
