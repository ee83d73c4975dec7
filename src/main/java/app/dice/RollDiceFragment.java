/*
 * Runs an eight-dice roll screen: a(...) binds eight dice images, requests LIMIT_URL and
 * PROFILE_URL over Volley, and wires the roll button. A click plays a face animation of about one
 * second through a Handler on the clicking thread. Meanwhile a java.util.Timer task posts a
 * message after 1200 ms, and rollCallback then draws the real faces on rollHandler's thread.
 * rollCallback sums the eight values (8 to 48), maps the sum to a coin string and passes it to
 * awardCoins, which sends a GET claim when Wi-Fi or mobile data is connected. The isRolling flag
 * and the button's enabled state keep one roll in flight at a time, and e0 cancels the timers and
 * releases the Facebook ad objects.
 */
package app.dice;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.facebook.ads.RewardedVideoAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RollDiceFragment extends Fragment {
    /**
     * One Timer, and so one background thread, is shared by every roll. e0 cancels it, and a
     * cancelled java.util.Timer throws IllegalStateException on any later schedule call.
     */
    public Timer spinTimer = new Timer();
    public ImageView dice1View;
    public ImageView dice2View;
    public TextView spinCountView, totalView, coinView;
    public String usedCount, coinCount;
    public int coinTotal;
    public Countdown.TimerHandle timerHandle;
    public ImageView dice3View;
    public ImageView dice4View;
    public ImageView dice5View;
    public ImageView dice6View;
    public ImageView dice7View;
    public ImageView dice8View;
    /**
     * Set on a click and cleared at the end of rollCallback. While it is true, a further click
     * only re-enables the button and starts nothing.
     */
    public boolean isRolling = false;
    public Button rollButton;
    /**
     * Each die has its own generator, and rollCallback draws die N only from randomN.
     */
    public Random random1 = new Random();
    public Random random2 = new Random();
    public Random random3 = new Random();
    public Random random4 = new Random();
    public Random random5 = new Random();
    public Random random6 = new Random();
    public Random random7 = new Random();
    public Random random8 = new Random();
    /**
     * Last face drawn for each die: 1 to 6 after any roll, 0 only before the first.
     */
    public int dice1Value = 0;
    public int dice2Value = 0;
    public int dice3Value = 0;
    public int dice4Value = 0;
    public int dice5Value = 0;
    public int dice6Value = 0;
    public int dice7Value = 0;
    public int dice8Value = 0;
    /**
     * Sum of the eight values from the latest roll, always 8 to 48. showResultDialog prints it in
     * its message.
     */
    public int diceTotal = 0;
    /**
     * Created in a(...) from rollCallback. SpinTimerTask posts to it so the final faces are drawn
     * on this handler's thread rather than on the Timer thread.
     */
    public Handler rollHandler;
    public View rootView;
    /**
     * Animation frames for the click handler. Even positions hold face images and odd positions
     * hold the dice3droll image, so the frames alternate between a face and the roll picture. All
     * eight dice show the same frame at once.
     */
    public int[] diceFaces = new int[]{
            R.drawable.one,
            R.drawable.dice3droll,
            R.drawable.three,
            R.drawable.dice3droll,
            R.drawable.five,
            R.drawable.dice3droll,
            R.drawable.two,
            R.drawable.dice3droll,
            R.drawable.four,
            R.drawable.dice3droll,
            R.drawable.six,
            R.drawable.dice3droll
    };
    /**
     * Read from the session in a(...) and sent as the username parameter of every request.
     */
    public String username;
    public SessionManager session;
    /**
     * Results of the last formatCountdown call. remainingMillis is the countdown length that
     * showCountdownDialog computes and hands to the timer.
     */
    public long hours = 0, minutes = 0, seconds = 0, remainingMillis = 0;
    /**
     * Optional text placed before and after the clock in formatCountdown, each separated by one
     * space. A null or empty value is left out.
     */
    public CharSequence countdownPrefix;
    public CharSequence countdownSuffix;
    /**
     * Bound in showCountdownDialog. formatCountdown writes into it and catches the
     * NullPointerException raised while it is still null.
     */
    public TextView countdownText;
    public CountDownTimer countdownTimer;
    public c.h.b.c.a.w.b_2 rewardedAd;
    public RewardedVideoAd rewardedVideoAd;
    public InterstitialAd interstitialAdView;
    /**
     * Listener passed to every UnityAds.initialize call in this fragment.
     */
    public UnityAdsCallback unityListener = new UnityAdsCallback();

    public c.h.b.c.a.h_2 interstitialAd;

    public class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

            if (result == UnityAds.FinishState.COMPLETED || result == UnityAds.FinishState.SKIPPED) {

            } else if (result == UnityAds.FinishState.ERROR) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }

    public RollDiceFragment() {
        // Required empty public constructor
    }

    /**
     * Runs on the Timer's own background thread, so it only sends message 0 and leaves all view
     * work to rollCallback on rollHandler's thread.
     */
    public class SpinTimerTask extends TimerTask {


        @Override
        public void run() {
            rollHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Starts one roll: disables the button, checks the spin count text, plays the face animation
     * and schedules the real result 1200 ms later.
     */
    public class RollClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Disabled first so a second tap cannot start another roll while this one is
                // pending. rollCallback, or the branches below, re-enable it.
                rollButton.setEnabled(false);
                // Parses the visible spin count. An empty or non-numeric label throws
                // NumberFormatException, and the catch below handles it by re-enabling the button.
                int spinCount = Integer.parseInt(spinCountView.getText().toString().trim());
                if (spinCount >= 0) {


                    if (!isRolling) {
                        rollButton.setEnabled(false);
                        isRolling = true;

                        // new Handler() binds to the Looper of the clicking thread, so each frame
                        // change runs on that thread.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            // Frame position, fresh for each roll because each click creates a new
                            // Runnable.
                            private int index = 0;

                            @Override
                            public void run() {
                                // Timeline: the runs at 100, 200 … 1000 ms show positions 0 to 9.
                                // The run at 1100 ms finds index 10, posts nothing more and ends,
                                // about 100 ms before SpinTimerTask fires at 1200 ms, so the
                                // animation does not overwrite the final faces.
                                if (index == 10) {
                                    handler.removeCallbacks(this);
                                    Log.d("Runnable", "ok");
                                } else {
                                    dice1View.setImageResource(diceFaces[index]);
                                    dice2View.setImageResource(diceFaces[index]);
                                    dice3View.setImageResource(diceFaces[index]);
                                    dice4View.setImageResource(diceFaces[index]);
                                    dice5View.setImageResource(diceFaces[index]);
                                    dice6View.setImageResource(diceFaces[index]);
                                    dice7View.setImageResource(diceFaces[index]);
                                    dice8View.setImageResource(diceFaces[index]);
                                    index++;

                                    if (index > diceFaces.length - 1) {
                                        index = 0;
                                    }

                                    // Each frame reposts itself 100 ms later, and this
                                    // self-scheduling is what forms the loop.
                                    handler.postDelayed(this, 100);
                                }
                            }
                        }, 100);
                        // Schedules the result on the shared spinTimer. Control returns here and
                        // the roll finishes asynchronously in rollCallback.
                        spinTimer.schedule(new RollDiceFragment.SpinTimerTask(), 1200);


                    } else {
                        // A roll is already running. The button was disabled above, so it is
                        // turned back on and this click does nothing else.
                        rollButton.setEnabled(true);
                    }
                }

            } catch (Exception e) {
                // Any failure while parsing or scheduling lands here, and the button is re-enabled
                // so the screen does not stay locked.
                e.printStackTrace();
                rollButton.setEnabled(true);
            }

        }
    }

    public final String logTag = RollDiceFragment.class.getSimpleName();

    /**
     * Handles message 0 from SpinTimerTask: draws a face from 1 to 6 for each die, stores its
     * value, sums the values, awards the mapped coins and unlocks the button. Each switch has a
     * case for every possible draw, so all eight values are set on every roll.
     */
    public Handler.Callback rollCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // nextInt(6) gives 0 to 5, so adding 1 yields faces 1 to 6. The same pattern repeats
            // for dice 2 to 8.
            switch (random1.nextInt(6) + 1) {
                case 1:
                    dice1View.setImageResource(R.drawable.one);
                    dice1Value = 1;
                    break;
                case 2:
                    dice1View.setImageResource(R.drawable.two);
                    dice1Value = 2;
                    break;
                case 3:
                    dice1View.setImageResource(R.drawable.three);
                    dice1Value = 3;
                    break;
                case 4:
                    dice1View.setImageResource(R.drawable.four);
                    dice1Value = 4;
                    break;
                case 5:
                    dice1View.setImageResource(R.drawable.five);
                    dice1Value = 5;
                    break;
                case 6:
                    dice1View.setImageResource(R.drawable.six);
                    dice1Value = 6;
                    break;
            }
            switch (random2.nextInt(6) + 1) {
                case 1:
                    dice2View.setImageResource(R.drawable.one);
                    dice2Value = 1;
                    break;
                case 2:
                    dice2View.setImageResource(R.drawable.two);
                    dice2Value = 2;
                    break;
                case 3:
                    dice2View.setImageResource(R.drawable.three);
                    dice2Value = 3;
                    break;
                case 4:
                    dice2View.setImageResource(R.drawable.four);
                    dice2Value = 4;
                    break;
                case 5:
                    dice2View.setImageResource(R.drawable.five);
                    dice2Value = 5;
                    break;
                case 6:
                    dice2View.setImageResource(R.drawable.six);
                    dice2Value = 6;
                    break;
            }
            switch (random3.nextInt(6) + 1) {
                case 1:
                    dice3View.setImageResource(R.drawable.one);
                    dice3Value = 1;
                    break;
                case 2:
                    dice3View.setImageResource(R.drawable.two);
                    dice3Value = 2;
                    break;
                case 3:
                    dice3View.setImageResource(R.drawable.three);
                    dice3Value = 3;
                    break;
                case 4:
                    dice3View.setImageResource(R.drawable.four);
                    dice3Value = 4;
                    break;
                case 5:
                    dice3View.setImageResource(R.drawable.five);
                    dice3Value = 5;
                    break;
                case 6:
                    dice3View.setImageResource(R.drawable.six);
                    dice3Value = 6;
                    break;
            }
            switch (random4.nextInt(6) + 1) {
                case 1:
                    dice4View.setImageResource(R.drawable.one);
                    dice4Value = 1;
                    break;
                case 2:
                    dice4View.setImageResource(R.drawable.two);
                    dice4Value = 2;
                    break;
                case 3:
                    dice4View.setImageResource(R.drawable.three);
                    dice4Value = 3;
                    break;
                case 4:
                    dice4View.setImageResource(R.drawable.four);
                    dice4Value = 4;
                    break;
                case 5:
                    dice4View.setImageResource(R.drawable.five);
                    dice4Value = 5;
                    break;
                case 6:
                    dice4View.setImageResource(R.drawable.six);
                    dice4Value = 6;
                    break;
            }
            switch (random5.nextInt(6) + 1) {
                case 1:
                    dice5View.setImageResource(R.drawable.one);
                    dice5Value = 1;
                    break;
                case 2:
                    dice5View.setImageResource(R.drawable.two);
                    dice5Value = 2;
                    break;
                case 3:
                    dice5View.setImageResource(R.drawable.three);
                    dice5Value = 3;
                    break;
                case 4:
                    dice5View.setImageResource(R.drawable.four);
                    dice5Value = 4;
                    break;
                case 5:
                    dice5View.setImageResource(R.drawable.five);
                    dice5Value = 5;
                    break;
                case 6:
                    dice5View.setImageResource(R.drawable.six);
                    dice5Value = 6;
                    break;
            }
            switch (random6.nextInt(6) + 1) {
                case 1:
                    dice6View.setImageResource(R.drawable.one);
                    dice6Value = 1;
                    break;
                case 2:
                    dice6View.setImageResource(R.drawable.two);
                    dice6Value = 2;
                    break;
                case 3:
                    dice6View.setImageResource(R.drawable.three);
                    dice6Value = 3;
                    break;
                case 4:
                    dice6View.setImageResource(R.drawable.four);
                    dice6Value = 4;
                    break;
                case 5:
                    dice6View.setImageResource(R.drawable.five);
                    dice6Value = 5;
                    break;
                case 6:
                    dice6View.setImageResource(R.drawable.six);
                    dice6Value = 6;
                    break;
            }
            switch (random7.nextInt(6) + 1) {
                case 1:
                    dice7View.setImageResource(R.drawable.one);
                    dice7Value = 1;
                    break;
                case 2:
                    dice7View.setImageResource(R.drawable.two);
                    dice7Value = 2;
                    break;
                case 3:
                    dice7View.setImageResource(R.drawable.three);
                    dice7Value = 3;
                    break;
                case 4:
                    dice7View.setImageResource(R.drawable.four);
                    dice7Value = 4;
                    break;
                case 5:
                    dice7View.setImageResource(R.drawable.five);
                    dice7Value = 5;
                    break;
                case 6:
                    dice7View.setImageResource(R.drawable.six);
                    dice7Value = 6;
                    break;
            }
            switch (random8.nextInt(6) + 1) {
                case 1:
                    dice8View.setImageResource(R.drawable.one);
                    dice8Value = 1;
                    break;
                case 2:
                    dice8View.setImageResource(R.drawable.two);
                    dice8Value = 2;
                    break;
                case 3:
                    dice8View.setImageResource(R.drawable.three);
                    dice8Value = 3;
                    break;
                case 4:
                    dice8View.setImageResource(R.drawable.four);
                    dice8Value = 4;
                    break;
                case 5:
                    dice8View.setImageResource(R.drawable.five);
                    dice8Value = 5;
                    break;
                case 6:
                    dice8View.setImageResource(R.drawable.six);
                    dice8Value = 6;
                    break;
            }

            String coins;
            // Eight dice of 1 to 6 sum to 8 through 48, and the chain below has a branch for each
            // of those 41 totals, so awardCoins runs exactly once per roll. Example: faces
            // 1,2,3,4,5,6,1,2 sum to 24 and send "0", while all ones give 8 and send "35".
            diceTotal = dice1Value + dice2Value + dice3Value + dice4Value + dice5Value + dice6Value + dice7Value + dice8Value;
            // Amounts are strings because they go straight into the claim URL as a query
            // parameter. The amount does not rise steadily with the total: 12 pays "10" while 13
            // pays "15".
            if (diceTotal == 8) {
                coins = "35";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 9) {
                coins = "35";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 10) {
                coins = "25";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 11) {
                coins = "25";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 12) {
                coins = "10";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 13) {
                coins = "15";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 14) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 15) {
                coins = "10";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 16) {
                coins = "20";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 17) {
                coins = "15";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 18) {
                coins = "1";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 19) {
                coins = "10";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 20) {
                coins = "1";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 21) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 22) {
                coins = "15";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 23) {
                coins = "20";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 24) {
                // Totals mapped to "0" still call awardCoins, so a request is sent with coins=0.
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 25) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 26) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 27) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 28) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 29) {
                coins = "15";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 30) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 31) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 32) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 33) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 34) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 35) {
                coins = "1";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 36) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 37) {
                coins = "1";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 38) {
                coins = "20";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 39) {
                coins = "0";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 40) {
                coins = "10";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 41) {
                coins = "1";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 42) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 43) {
                coins = "10";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 44) {
                coins = "5";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 45) {
                coins = "25";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 46) {
                coins = "25";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 47) {
                coins = "35";
                awardCoins(RollDiceFragment.this, coins);
            } else if (diceTotal == 48) {
                coins = "35";
                awardCoins(RollDiceFragment.this, coins);
            }


            // Unlocks right after queuing the claim, without waiting for the server's reply, so
            // the next roll may start while the claim is still in flight.
            rollButton.setEnabled(true);
            isRolling = false;
            // Returning true tells the Handler that the message was handled.
            return true;
        }
    };


    /**
     * Shows a non-cancellable result dialog for a coin string and picks one ad at random to load
     * or show. A result of exactly "0" gives the losing text, and any other string gives the
     * winning text. result must be non-null because equals is called on it.
     */
    public final void showResultDialog(final String result) {
        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);

        // Width and height are set to wrap content on a copy of the window's attributes, which is
        // applied only after dialog.show() below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        TextView description = dialog.findViewById(R.id.content);

        if (result.equals("0")) {
            title.setText("Oops !!!");
            description.setText("Better Luck Next Time.\n Dice no is:" + diceTotal);
            // Draws 0 to 9 to pick the ad route. The values 2, 5 and 9 (3 in 10) take the branch
            // using the admob_appId and interstitial_ad_unit_id strings, and 1, 4 and 7 (3 in 10)
            // use Unity Ads. The other four values (0, 3, 6, 8) load a Facebook interstitial.
            int rand_int1 = new Random().nextInt(10);
            if (rand_int1 == 2 || rand_int1 == 5 || rand_int1 == 9) {
                com.facebook.internal.g0.f.e_2.a(p(), a(R.string.admob_appId));
                c.h.b.c.a.d_2.a_2 builder = new c.h.b.c.a.d_2.a_2();
                builder.a.n = "android_studio:ad_template";
                c.h.b.c.a.d_2 adRequest = builder.a();
                interstitialAd = new c.h.b.c.a.h_2(p());
                interstitialAd.a(a(R.string.interstitial_ad_unit_id));
                interstitialAd.a.a(adRequest.a);
                interstitialAd.a(new DiceAdMobInterstitialListener(this));
            } else if (rand_int1 == 1 || rand_int1 == 4 || rand_int1 == 7) {
                // When Unity Ads is not ready, it is initialized and show is called straight
                // after, within the same call.
                if (UnityAds.isReady()) {
                    UnityAds.show(p(), "video");
                } else {
                    UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);
                    UnityAds.show(p(), "video");
                }
            } else {
                // Kept in a field so e0 can destroy it. Loading starts here and the listener
                // receives the load result.
                interstitialAdView = new InterstitialAd(p(), Config.FB_INTERSTITIAL_ID);
                interstitialAdView.setAdListener(new DiceFacebookInterstitialListener(this));
                interstitialAdView.loadAd();
            }

        } else {
            title.setText("Congratulations !");
            description.setText(result + " Coins Successfully Received.\n Dice no is:" + diceTotal);
            // Same 0 to 9 split as the losing branch, but each route uses a rewarded ad: the
            // reward_ad_unit_id branch, the Unity "rewardedVideo" placement, or a Facebook
            // RewardedVideoAd.
            int rand_int1 = new Random().nextInt(10);
            if (rand_int1 == 2 || rand_int1 == 5 || rand_int1 == 9) {
                com.facebook.internal.g0.f.e_2.a(p(), a(R.string.admob_appId));
                rewardedAd = com.facebook.internal.g0.f.e_2.c(p());
                ((tg) rewardedAd).a(a(R.string.reward_ad_unit_id),
                        new c.h.b.c.a.d_2.a_2().a());

                ((tg) rewardedAd).a(new DiceAdMobRewardedListener(this));
            } else if (rand_int1 == 1 || rand_int1 == 4 || rand_int1 == 7) {
                if (UnityAds.isReady()) {
                    UnityAds.show(p(), "rewardedVideo");
                } else {
                    UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);
                    UnityAds.show(p(), "rewardedVideo");
                }
            } else {
                // Kept in a field so e0 can destroy and clear it.
                rewardedVideoAd = new RewardedVideoAd(p(), Config.FB_REWARDED_ID);
                rewardedVideoAd.setAdListener(new DiceFacebookRewardedListener(this));
                rewardedVideoAd.loadAd();
            }
        }

        // Since the dialog is not cancellable, this button is the only way to close it, and it
        // only dismisses.
        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // show() runs before setAttributes so the wrap-content size is applied to the window once
        // it is displayed.
        dialog.show();
        Window window1 = dialog.getWindow();
        window1.setAttributes(lp);
    }

    /**
     * Sends a GET claim for coins under the fragment's username, or shows a toast when no Wi-Fi or
     * mobile network reports connected. It is static and takes the fragment as an argument, and
     * rollCallback passes RollDiceFragment.this.
     */
    public static void awardCoins(final RollDiceFragment context, final String coins) {
        final ConnectivityManager cm = (ConnectivityManager) context.p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        Integer wifi = 0;
        Integer mobile = 0;

        // Scans every network. Any connected entry whose type name is WIFI or MOBILE, in any
        // letter case, sets its flag, and other type names are ignored.
        for (NetworkInfo ni : networkInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    wifi = 1;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    mobile = 1;
                }

            }
        }
        if (wifi == 0 && mobile == 0) {
            Toast.makeText(context.p(), "No internet connection", Toast.LENGTH_SHORT).show();
        } else {
            // Query parameters are access_key from Config, username, coins as received, and
            // subscribe from MainActivity.subscriptionStatus. Uri.Builder encodes each value.
            Uri uri = Uri.parse(ApiUrls.DICE_ROLL_URL);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", context.username);
            builder.appendQueryParameter("coins", coins);
            builder.appendQueryParameter("subscribe", MainActivity.subscriptionStatus);
            DiceClaimRequest stringRequest = new DiceClaimRequest(context,
                    Request.Method.GET, builder.toString(), new DiceClaimListener(context, coins), new DiceErrorListener(context));
            // 60000 ms timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Caching is off so Volley does not store or serve a response for this URL. Two claims
            // with the same amount build identical URLs.
            stringRequest.setShouldCache(false);
            // Queued on the shared queue from VolleySingleton. The reply goes to DiceClaimListener
            // with the same coins string, and failures go to DiceErrorListener.
            VolleySingleton.getInstance(context.p()).requestQueue.add(stringRequest);
        }
    }

    /**
     * Shows a non-cancellable dialog with a live countdown of countdownSeconds, formatted as
     * hh:mm:ss.
     */
    public final void showCountdownDialog(final int countdownSeconds) {
        final Dialog dialog = new Dialog(p());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.title);
        countdownText = dialog.findViewById(R.id.content);

        title.setText("You Have Used All Spins.");
        // The multiplication is done in int and then widened to long, so countdownSeconds must
        // stay below 2,147,484 for the value to stay correct. For example, 3725 gives 3,725,000
        // ms.
        remainingMillis = countdownSeconds * 1000;
        // Counts down from remainingMillis with a tick every 1000 ms and receives this fragment as
        // its first argument.
        countdownTimer = new DiceCountdownTimer(this, remainingMillis, 1000);
        // Fills the text once right away so the dialog shows the full time before the first tick.
        // countdownText was bound just above, so this call finds it set.
        formatCountdown(remainingMillis);
        if (countdownTimer != null) {
            countdownTimer.start();
        }

        AppCompatButton bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before dismissing, so its ticks stop once the dialog is
                // gone.
                countdownTimer.cancel();
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window1 = dialog.getWindow();
        window1.setAttributes(lp);
    }

    /**
     * Cancels the shared spinTimer, so a SpinTimerTask still pending will not run. It also cancels
     * any running countdown and destroys whichever Facebook ad objects exist, clearing the
     * rewarded one.
     */
    @Override
    public void e0() {
        // marks the lifecycle callback as handled
        F = true;
        spinTimer.cancel();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (interstitialAdView != null) {
            interstitialAdView.destroy();
        }
    }

    /**
     * Builds the view: inflates fragment_roll_dice, starts Unity Ads, binds the eight dice and the
     * three labels, and reads the username from the session. It then sends the limit and profile
     * requests and finally wires the roll button and rollHandler.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_roll_dice, container, false);
        com.facebook.internal.g0.f.e_2.a(p(), a(R.string.admob_appId));
        UnityAds.initialize(p(), "123456", unityListener, Config.unityTestMode);

        dice1View = (ImageView) rootView.findViewById(R.id.dice1);
        dice2View = (ImageView) rootView.findViewById(R.id.dice2);
        dice3View = (ImageView) rootView.findViewById(R.id.dice3);
        dice4View = (ImageView) rootView.findViewById(R.id.dice4);
        dice5View = (ImageView) rootView.findViewById(R.id.dice5);
        dice6View = (ImageView) rootView.findViewById(R.id.dice6);
        dice7View = (ImageView) rootView.findViewById(R.id.dice7);
        dice8View = (ImageView) rootView.findViewById(R.id.dice8);
        rollButton = (Button) rootView.findViewById(R.id.rollButton);
        spinCountView = (TextView) rootView.findViewById(R.id.countTv);
        totalView = (TextView) rootView.findViewById(R.id.totalTv);
        coinView = (TextView) rootView.findViewById(R.id.coinTv);


        session = new SessionManager(p());

        // username comes from the session map's "username" entry. HashMap.get returns null when
        // that entry is absent.
        HashMap<String, String> user = session.getUserDetails();

        username = user.get("username");

        // The limit request is sent only when MainActivity.isActive is "1", and otherwise a toast
        // reports the account as inactive. The profile request further down does not depend on
        // this flag.
        if (MainActivity.isActive.equals("1")) {
            // Read once and shared by the URL and DiceLimitListener, so both see the same value.
            final String subscription = MainActivity.subscriptionStatus;
            final ConnectivityManager cm = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            Integer wifi = 0;
            Integer mobile = 0;

            for (
                    NetworkInfo ni : networkInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (ni.isConnected()) {
                        wifi = 1;
                    }
                }
                if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (ni.isConnected()) {
                        mobile = 1;
                    }

                }
            }
            if (wifi == 0 && mobile == 0) {
                Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();
            } else {
                // GET to LIMIT_URL with type "Dice Roll Credit", using the same 60000 ms retry
                // policy and no caching as the claim request.
                Uri uri = Uri.parse(ApiUrls.LIMIT_URL);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
                builder.appendQueryParameter("username", username);
                builder.appendQueryParameter("type", "Dice Roll Credit");
                builder.appendQueryParameter("subscribe", subscription);


                DiceLimitRequest stringRequest = new DiceLimitRequest(this,
                        Request.Method.GET, builder.toString(), new DiceLimitListener(this, subscription), new DiceErrorListener(this));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                stringRequest.setShouldCache(false);
                VolleySingleton.getInstance(p()).requestQueue.add(stringRequest);
            }
        } else {
            Toast.makeText(p(), "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();

        }

        // A second, separate connectivity scan with the same rule as awardCoins, which runs
        // whatever the active flag was.
        final ConnectivityManager cm2 = (ConnectivityManager) p().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo2 = cm2.getAllNetworkInfo();
        Integer wifi2 = 0;
        Integer mobile2 = 0;
        for (NetworkInfo ni : networkInfo2) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    wifi2 = 1;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    mobile2 = 1;
                }

            }
        }
        if (wifi2 == 0 && mobile2 == 0) {
            Toast.makeText(p(), "No internet connection", Toast.LENGTH_SHORT).show();
        } else {
            // POST to PROFILE_URL with access_key and username carried in the query string.
            // DiceCoinTotalListener handles the reply and DiceProfileErrorListener handles
            // failures.
            Uri uri = Uri.parse(ApiUrls.PROFILE_URL);
            Uri.Builder builder2 = uri.buildUpon();
            builder2.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder2.appendQueryParameter("username", username);


            DiceProfileRequest stringRequest = new DiceProfileRequest(this,
                    Request.Method.POST, builder2.toString(), new DiceCoinTotalListener(this), new DiceProfileErrorListener(this));
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
            VolleySingleton.getInstance(p()).requestQueue.add(stringRequest);
        }
        // Wired last. Clicks cannot arrive before this method returns the view, so rollHandler is
        // set before any SpinTimerTask can use it.
        rollButton.setOnClickListener(new RollClickListener());
        rollHandler = new Handler(rollCallback);

        return rootView;
    }

    /**
     * Splits millis into hh:mm:ss: 3,725,000 ms gives 3725 s, then 62 min and 5 s, then 1 h and 2
     * min, shown as "01:02:05". Hours are not capped, so 100 hours prints as "100".
     */
    public final void formatCountdown(final long millis) {
        seconds = millis / 1000;
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;

        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(countdownPrefix)) {
            buffer.append(countdownPrefix);
            buffer.append(" ");
        }
        buffer.append(formatTwoDigits(hours));
        buffer.append(":");
        buffer.append(formatTwoDigits(minutes));
        buffer.append(":");
        buffer.append(formatTwoDigits(seconds));
        if (!TextUtils.isEmpty(countdownSuffix)) {
            buffer.append(" ");
            buffer.append(countdownSuffix);
        }

        // countdownText is null until showCountdownDialog binds it, and the catch turns that case
        // into a printed stack trace instead of a crash.
        try {
            countdownText.setText(buffer + "");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pads only 0 to 9 with a leading zero: 7 gives "07", 42 stays "42", and a negative value such
     * as -3 comes back as "-3".
     */
    public final String formatTwoDigits(final long num) {
        String formatted = String.valueOf(num);

        if (num >= 0 && num < 10) {
            formatted = "0" + num;
        }

        return formatted;
    }

    @Override
    public void m0() {
        // marks the lifecycle callback as handled
        F = true;
    }
}
