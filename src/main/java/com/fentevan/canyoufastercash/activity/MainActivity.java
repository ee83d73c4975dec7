/*
 * Runs the app's home screen: it binds the toolbar, navigation drawer and home tiles, and hands
 * itself to listener classes attached to each of them. Several methods launch FragmentsActivity
 * with a "show" extra naming a section. On creation it reads the username from SessionManager and
 * sends it in Volley requests for the profile and a welcome message, next to requests for settings
 * and slider banners. fetchUserProfile writes its reply into the views, into the coinTotal figure
 * and into the static subscriptionStatus, which requestSubscriptionStatus later sends. Ads from
 * AdMob, the Facebook ads SDK and Unity Ads are picked at random for the banner and after each
 * reward dialog. The daily-reward countdown needs countdownContentTv set first, then
 * startCountdown, then startCountdownTimer, in that order.
 */
package com.fentevan.canyoufastercash.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import c.f.y;
import c.h.b.c.a.h_2;
import c.h.b.c.c.a.d.d.g_2;
import c.h.b.c.e.m.l_2;
import c.h.b.c.h.a.mg;
import c.h.b.c.h.a.tg;
import c.h.c.d_2;

import app.listeners.WhatsappShareClickListener;
import app.listeners.MainCountdownTimer;
import app.listeners.ShareClickListener;
import app.listeners.WalletBalanceClickListener;
import app.listeners.RandomAdTimerTask;
import app.listeners.CheckinDrawerClickListener;
import app.listeners.SpinDrawerClickListener;
import app.listeners.ScratchDrawerClickListener;
import app.listeners.SlotDrawerClickListener;
import app.listeners.WelcomeDialogErrorListener;
import app.listeners.DiceDrawerClickListener;
import app.listeners.ReferEarnDrawerClickListener;
import app.listeners.WalletDrawerClickListener;
import app.listeners.ProfileDrawerClickListener;
import app.listeners.MoreDrawerClickListener;
import app.listeners.NotificationIconClickListener;
import app.listeners.DrawerToggleListener;
import app.listeners.LeaderboardDrawerClickListener;
import app.listeners.MainDrawerClickListener;
import app.listeners.MainRateAppClickListener;
import app.listeners.MainOffersClickListener;
import app.listeners.LogoutDrawerClickListener;
import app.listeners.MainOffersOgadsClickListener;
import app.listeners.WelcomeDialogRequest;
import app.listeners.CheckinClickListener;
import app.listeners.DailyLimitsResponseListener;
import app.listeners.MainGripOffersClickListener;
import app.listeners.DailyLimitsErrorListener;
import app.listeners.MainBOffersClickListener;
import app.listeners.DailyLimitsRequest;
import app.listeners.SlotClickListener;
import app.listeners.DiceClickListener;
import app.listeners.BannerLoadListener;
import app.listeners.WelcomeDialogResponseListener;
import app.listeners.BannerErrorListener;
import app.listeners.ReferEarnClickListener;
import app.listeners.CheckinResponseListener;
import app.listeners.CopyCodeClickListener;
import app.listeners.CheckinErrorListener;
import app.listeners.TelegramShareClickListener;
import app.listeners.CheckinRequest;
import app.offers.SliderAdapter;
import app.api.ApiUrls;
import app.dice.ScratchWinFragment;
import app.model.BannerItem;
import app.session.SessionManager;
import app.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.common.Config;
import com.fentevan.canyoufastercash.views.ScrimInsetsFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public and several are static, so code outside the class can read and change
 * them through a MainActivity reference.
 */
public class MainActivity extends AppCompatActivity  {

    /**
     * Set to this in onCreate and used as the Context for intents, toasts and image loads,
     * including from inner classes and static helpers.
     */
    public MainActivity mainActivity;
    public LinearLayout toolbalanceLayout;
    /**
     * Static, so the views bound by the most recent onCreate are the ones that any instance or
     * outside class writes the balance and the notification badge into.
     */
    public static TextView walletBalanceTv;
    public static TextView cartBadgeTv;
    public FrameLayout notificationIconLayout;
    public DrawerLayout drawerLayout;
    public ScrimInsetsFrameLayout navigationDrawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ProgressBar progressBar;
    public LinearLayout checkinLayout;
    public LinearLayout spinLayout;
    public LinearLayout myOffersLayout;
    public LinearLayout ogAdsLayout;
    public LinearLayout scratchLayout;
    public LinearLayout slotLayout;
    public LinearLayout diceLayout;
    public LinearLayout referLayout;
    public ViewPager sliderViewPager;
    public LinearLayout bannerDotsLayout;
    public ImageView[] bannerDotViews;
    public SliderAdapter sliderAdapter;
    /**
     * sliderTimer drives SliderAutoScrollTask and is cancelled in onPause, onStop and onDestroy.
     * adTimer fires RandomAdTimerTask once, five seconds after onCreate.
     */
    public Timer sliderTimer, adTimer;
    /**
     * currentSlide is the page SliderAutoScrollTask moves the pager to. It wraps back to 0 after
     * the last page.
     */
    public int sliderPageCount, currentSlide = 0;
    public TextView nameTv, emailTv, referCodeTv;
    public CircularImageView avatarIv;
    public FrameLayout navDailyCheckinLayout;
    public FrameLayout navSpinWinLayout;
    public FrameLayout navScratchWinLayout;
    public FrameLayout navSlotMachineLayout;
    public FrameLayout navDiceRollLayout;
    public FrameLayout navReferEarnLayout;
    public FrameLayout navMyWalletLayout;
    public FrameLayout navMyProfileLayout;
    public FrameLayout navMoreLayout;
    public FrameLayout navLeaderboardLayout;
    public FrameLayout navRateLayout;
    public FrameLayout navLogoutLayout;

    public ImageView telegramIv;
    public ImageView shareIv;
    public ImageView whatsappIv;
    public String referralMessage;

    public GoogleApiClient googleApiClient;

    public SharedPreferences prefs;
    /**
     * Name of the private SharedPreferences file that stores the notification badge count under
     * the key "counter".
     */
    public String prefsName = "Sky_Winner";
    /**
     * In-memory copy of the badge count. loadCounterFromPrefs fills it, and resetCounter writes 0
     * back to storage.
     */
    public int counter = 0;

    /**
     * True for 1500 ms after a first back press. A second press inside that window finishes the
     * activity.
     */
    public boolean backPressedOnce = false;

    public AdView adMobBanner;
    public com.facebook.ads.AdView facebookBanner;
    public h_2 adMobInterstitial;

    public c.h.b.c.a.w.b_2 adMobRewardedAd;
    public RewardedVideoAd facebookRewardedAd;
    public InterstitialAd facebookInterstitial;

    public SessionManager sessionManager;

    public String firstName, lastName, email, countryCode, phoneNo, username, profilePicUrl;
    public List<BannerItem> offerList;
    /**
     * Shared across the process. fetchUserProfile sets subscriptionStatus to "free" or "paid" and
     * stores the server's dates and active flag, and requestSubscriptionStatus sends
     * subscriptionStatus as the "subscribe" parameter. Until the first profile reply arrives, the
     * status is "free" and isActive is "0".
     */
    public static String subscriptionStatus = "free", subscribeDate, expireDate, isActive = "0";
    public int coinTotal;
    public int pendingRewardCount;

    /**
     * Static per-game limits and check-in values held as strings, each starting at "0". The plain
     * variants and the "Sub" variants sit side by side in one copy shared by the whole process.
     */
    public static String spinLimit = "0", scratchLimit = "0", checkinCoin = "0", slotLimit = "0", diceLimit = "0", watchLimit = "0", spinLimitSub = "0", scratchLimitSub = "0", checkinCoinSub = "0", slotLimitSub = "0", diceLimitSub = "0", watchLimitSub = "0";
    public String referCode, appLinkCode, offerUrl, shareLink, whatsappLink, telegramLink;

    public Toolbar toolbar;

    //variables for CountDownTimer.
    public long timeRemainingMillis = 0L;
    /**
     * startCountdown replaces this timer after cancelling the previous one, and onDestroy cancels
     * it. It does not tick until startCountdownTimer calls start.
     */
    public CountDownTimer countDownTimer;
    public ScratchWinFragment.TimerHandle pendingAction;
    public TextView dialogTitleTv, dialogDescTv;
    public Button dialogActionBt;
    public ImageView dialogIconIv;
    public TextView countdownContentTv;
    /**
     * Optional text placed before and after the hh:mm:ss value in updateCountdownText. When a part
     * is empty, no separating space is added for it.
     */
    public CharSequence countdownPrefix, countdownSuffix;
    public final String logTag = MainActivity.class.getSimpleName();
    /**
     * Scratch values that updateCountdownText overwrites on every call.
     */
    public long seconds = 0L, minutes = 0L, hours = 0L;
    /**
     * One listener instance, passed to every UnityAds.initialize call in this class.
     */
    public UnityAdsStateListener unityAdsListener = new UnityAdsStateListener();
    public class UnityAdsStateListener implements IUnityAdsListener
    {
        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            if (finishState == UnityAds.FinishState.COMPLETED || finishState == UnityAds.FinishState.SKIPPED ){

            }
            else if (finishState == UnityAds.FinishState.ERROR){

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before the drawer toggle, the ad calls and the image loads below, which all
        // take mainActivity.
        mainActivity = this;
        offerList = new ArrayList<>();
        // Called for its side effect of creating the analytics instance. The returned object is
        // not kept.
        FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        toolbalanceLayout = toolbar.findViewById(R.id.toolbalance);
        walletBalanceTv = toolbar.findViewById(R.id.toolwallet);
        cartBadgeTv = toolbar.findViewById(R.id.cart_badge);
        notificationIconLayout = toolbar.findViewById(R.id.newNotiIcon);

        // Taps on the balance area and on the bell icon are handled by listener classes that
        // receive this activity.
        toolbalanceLayout.setOnClickListener(new WalletBalanceClickListener(this));
        notificationIconLayout.setOnClickListener(new NotificationIconClickListener(this));


        // setElevation exists only from API 21, and its argument is in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(4);
        }

        progressBar = findViewById(R.id.progressBar1);
        sliderViewPager = findViewById(R.id.sliderViewPager1);
        bannerDotsLayout = findViewById(R.id.bannerDots1);

        nameTv = findViewById(R.id.txtName);
        emailTv = findViewById(R.id.txtEmail);
        avatarIv = findViewById(R.id.imgAvatar);

        drawerLayout = findViewById(R.id.main_activity_DrawerLayout);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimary));

        navigationDrawerLayout = findViewById(R.id.navigation_drawer_Layout);
        // The toggle receives both this and mainActivity, which are the same object at this point.
        drawerToggle = new DrawerToggleListener(
                this, mainActivity, drawerLayout, toolbar,R.string.navigation_drawer_opened, R.string.navigation_drawer_closed);
        drawerLayout.a(drawerToggle);
        if (x() != null) {
            x().c(false);
            x().d(false);
            x().e(false);
            x().b(R.string.app_name);
        }

        // Enable the drawer indicator
        if (!drawerToggle.f) {
            drawerToggle.a(drawerToggle.c, drawerToggle.b.e(Gravity.START) ? drawerToggle.h : drawerToggle.g);
            drawerToggle.f = true;
        }
        drawerToggle.i = new MainDrawerClickListener(this);

        // Sync the indicator with the current drawer state
        if (drawerToggle.b.e(Gravity.START)) {
            drawerToggle.a(1.0F);
        } else {
            drawerToggle.a(0.0F);
        }
        if (drawerToggle.f) {
            drawerToggle.a(drawerToggle.c, drawerToggle.b.e(Gravity.START) ? drawerToggle.h : drawerToggle.g);
        }

        // Limit the navigation drawer width to the screen width minus the action bar height
        int widthPixels = mainActivity.getResources().getDisplayMetrics().widthPixels;
        // The theme's actionBarSize is read into a TypedArray, which is recycled in finally even
        // if the lookup throws. If the attribute is missing, the size falls back to 0.
        TypedArray array = null;
        int actionBarSize;
        try {
            array = mainActivity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            actionBarSize = array.getDimensionPixelSize(0, 0);
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        int maxWidthFromResources = getResources().getDimensionPixelSize(R.dimen.space280);
        // The drawer width is the smaller of two values: screen width minus the action bar height,
        // and the space280 dimension. With a 1080 px screen and a 168 px action bar the first
        // value is 912 px, so the drawer is 912 px wide unless space280 resolves to fewer pixels.
        int maxWidth = Math.min(widthPixels - actionBarSize, maxWidthFromResources);
        navigationDrawerLayout.getLayoutParams().width = maxWidth;

        checkinLayout = findViewById(R.id.checkinLL);
        spinLayout = findViewById(R.id.spinLL);
        myOffersLayout = findViewById(R.id.myoffers);
        ogAdsLayout = findViewById(R.id.ogads);
        scratchLayout = findViewById(R.id.scratchLL);
        slotLayout = findViewById(R.id.slotLL);
        diceLayout = findViewById(R.id.diceLL);
        referLayout = findViewById(R.id.referLL);
        referCodeTv = findViewById(R.id.referCodeTv);
        telegramIv = findViewById(R.id.telegramIv);
        whatsappIv = findViewById(R.id.whasappIv);
        shareIv = findViewById(R.id.shareIv);

        navDailyCheckinLayout = findViewById(R.id.nav_daily_checkin);
        navSpinWinLayout = findViewById(R.id.nav_spin_win);
        navScratchWinLayout = findViewById(R.id.nav_scratch_win);
        navSlotMachineLayout = findViewById(R.id.nav_slot_machine);
        navDiceRollLayout = findViewById(R.id.nav_dice_roll);
        navMyWalletLayout = findViewById(R.id.nav_my_wallet);
        navMyProfileLayout = findViewById(R.id.nav_my_profile);
        navMoreLayout = findViewById(R.id.nav_more);
        navLeaderboardLayout = findViewById(R.id.nav_leaderboard);
        navRateLayout = findViewById(R.id.nav_rate);
        navReferEarnLayout = findViewById(R.id.nav_refer_earn);
        navLogoutLayout = findViewById(R.id.nav_logout);

        new com.facebook.internal.d_2();
        invalidateOptionsMenu();

        // Each drawer entry gets its own listener class holding this activity. The section
        // launchers further down set these entries enabled after starting their screen.
        navDailyCheckinLayout.setOnClickListener(new CheckinDrawerClickListener(this));
        navSpinWinLayout.setOnClickListener(new SpinDrawerClickListener(this));
        navScratchWinLayout.setOnClickListener(new ScratchDrawerClickListener(this));
        navSlotMachineLayout.setOnClickListener(new SlotDrawerClickListener(this));
        navDiceRollLayout.setOnClickListener(new DiceDrawerClickListener(this));
        navReferEarnLayout.setOnClickListener(new ReferEarnDrawerClickListener(this));
        navMyWalletLayout.setOnClickListener(new WalletDrawerClickListener(this));
        navMyProfileLayout.setOnClickListener(new ProfileDrawerClickListener(this));
        navMoreLayout.setOnClickListener(new MoreDrawerClickListener(this));
        navLeaderboardLayout.setOnClickListener(new LeaderboardDrawerClickListener(this));
        navRateLayout.setOnClickListener(new MainRateAppClickListener(this));
        navLogoutLayout.setOnClickListener(new LogoutDrawerClickListener(this));

        // Home tiles, the referral code text and the three share icons get listener classes in the
        // same way.
        myOffersLayout.setOnClickListener(new MainOffersClickListener(this));
        ogAdsLayout.setOnClickListener(new MainOffersOgadsClickListener(this));
        checkinLayout.setOnClickListener(new CheckinClickListener(this));
        spinLayout.setOnClickListener(new MainGripOffersClickListener(this));
        scratchLayout.setOnClickListener(new MainBOffersClickListener(this));
        slotLayout.setOnClickListener(new SlotClickListener(this));
        diceLayout.setOnClickListener(new DiceClickListener(this));
        referLayout.setOnClickListener(new ReferEarnClickListener(this));
        referCodeTv.setOnClickListener(new CopyCodeClickListener(this));
        telegramIv.setOnClickListener(new TelegramShareClickListener(this));
        whatsappIv.setOnClickListener(new WhatsappShareClickListener(this));
        shareIv.setOnClickListener(new ShareClickListener(this));

        //AdMob and Unity Ads initialization
        com.facebook.internal.g0.f.e_2.a(mainActivity, getString(R.string.admob_appId));
        // Starts Unity Ads with the shared listener and Config.unityTestMode. showUnityVideo and
        // showUnityRewardedVideo repeat this call when no ad is ready.
        UnityAds.initialize(MainActivity.this, "123456", unityAdsListener, Config.unityTestMode);

        //Banner ads
        adMobBanner = findViewById(R.id.adViewAdMob);
        // The AdMob request built here is used both for the banner and for the interstitial
        // created below.
        c.h.b.c.a.d_2.a_2 adRequestBuilder = new c.h.b.c.a.d_2.a_2();
        adRequestBuilder.a.n = "android_studio:ad_template";
        c.h.b.c.a.d_2 adMobRequest = adRequestBuilder.a();
        // The Facebook banner is built in code and added to the adViewFB container rather than
        // declared in the layout.
        facebookBanner = new com.facebook.ads.AdView(this, Config.FB_BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adViewFB);
        adContainer.addView(facebookBanner);

        // nextInt(2) gives 0 or 1 with equal odds. A 1 shows and loads the AdMob banner, a 0 shows
        // and loads the Facebook banner, and the other container is set to GONE so that only one
        // takes space.
        int adNetwork = new Random().nextInt(2);
        switch (adNetwork) {
            case 1:
                adMobBanner.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                adMobBanner.a(adMobRequest);
                break;
            case 0:
                adMobBanner.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                facebookBanner.loadAd();
                break;
        }

        // loadAdMobInterstitial replaces this interstitial with a fresh one each time it runs.
        adMobInterstitial = new h_2(mainActivity);
        adMobInterstitial.a(getString(R.string.interstitial_ad_unit_id));
        adMobInterstitial.a.a(adMobRequest.a);

        // Schedules a single run five seconds after creation, not a repeating one. onDestroy
        // cancels the timer if the task has not fired yet.
        adTimer = new Timer();
        RandomAdTimerTask randomAdTask = new RandomAdTimerTask(this);
        adTimer.schedule(randomAdTask, 5000);


        sessionManager = new SessionManager(getApplicationContext());
        // Google sign-in client (auto-managed), used by the logout to sign a Google user out
        googleApiClient = new GoogleApiClient.a_2(this).a(this, 0, null).a(c.h.b.c.c.a.a_2.e, com.google.android.gms.auth.api.signin.GoogleSignInOptions.q).a();

        // username must be set before fetchUserProfile and the welcome request below, because both
        // send it as a query parameter. It is also shown as the referral code.
        username = sessionManager.getUserDetails().get("username");

        referCodeTv.setText(username);

        fetchUserProfile();

        // A network counts only when its type name is WIFI or MOBILE, compared without regard to
        // case, and it reports connected. Any other type, such as ethernet, leaves networkStatus
        // null, and the settings request is then skipped with a toast.
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        Integer networkStatus = null;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    networkStatus = 1;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    networkStatus = 1;
        }

        if (networkStatus != null) {
            Uri.Builder builder = Uri.parse(ApiUrls.SETTING_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);

            // DailyLimitsRequest and its two listeners receive this activity. The response
            // handling lives in those classes.
            Request<String> request = new DailyLimitsRequest(this, Request.Method.GET, builder.toString(), new DailyLimitsResponseListener(this), new DailyLimitsErrorListener(this));
            // Sets a 60-second timeout with Volley's default retry count and backoff, and turns
            // caching off so every launch asks the server afresh. Each request in this class uses
            // this same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(request);
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        // Shows the progress bar and hides the pager before the slider request goes out.
        // BannerLoadListener and BannerErrorListener receive this activity for the reply.
        progressBar.setVisibility(View.VISIBLE);
        sliderViewPager.setVisibility(View.GONE);

        Uri.Builder builder = Uri.parse(ApiUrls.SLIDER_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        // Unlike the settings and welcome requests, this one is queued without a connectivity
        // check.
        JsonArrayRequest sliderRequest = new JsonArrayRequest(Request.Method.GET, builder.toString(), null, new BannerLoadListener(this), new BannerErrorListener(this));
        sliderRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        sliderRequest.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(sliderRequest);


        ConnectivityManager conMgr1 = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo1 = conMgr1.getAllNetworkInfo();
        Integer networkStatus1 = null;
        for (NetworkInfo ni : netInfo1) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    networkStatus1 = 1;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    networkStatus1 = 1;
        }

        if (networkStatus1 != null) {
            Uri.Builder builder1 = Uri.parse(ApiUrls.WELCOME_DIALOG_URL).buildUpon();
            builder1.appendQueryParameter("access_key", Config.ACCESS_KEY);
            // The welcome message is requested for this user, which is why the username is read
            // from SessionManager earlier in onCreate.
            builder1.appendQueryParameter("username", username);

            Request<String> request1 = new WelcomeDialogRequest(this, Request.Method.GET, builder1.toString(), new WelcomeDialogResponseListener(this), new WelcomeDialogErrorListener(this));
            request1.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request1.setShouldCache(false);
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(request1);
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        // Restores the notification badge from preferences as the last step of creation.
        loadCounterFromPrefs();
    }

    /**
     * Reopens the preferences file and shows its stored count, or 0 if none was ever saved.
     */
    public void loadCounterFromPrefs() {
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        counter = prefs.getInt("counter", 0);
        cartBadgeTv.setText(counter + "");
    }

    /**
     * Zeroes the count in memory, on screen and in storage. apply() writes to disk asynchronously,
     * so the method returns before the write finishes.
     */
    public void resetCounter() {
        counter = 0;
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("counter", counter);
        editor.apply();
        cartBadgeTv.setText(counter + "");
    }

    /**
     * Clears the badge before opening FragmentsActivity on the notification screen.
     */
    public static void openNotificationsFor(MainActivity activity) {
        activity.resetCounter();
        Intent intent = new Intent(activity.mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "notification");
        activity.startActivity(intent);
        activity.navLogoutLayout.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops slider auto-scrolling while the activity is not visible. Any exception from cancel is
     * printed and ignored, and onPause does the same.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (sliderTimer != null) {
                sliderTimer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the timers and any Facebook ads on the way out. The rewarded ad is destroyed and
     * its reference set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (sliderTimer != null) {
                sliderTimer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // adTimer is created unconditionally in onCreate, so it is non-null here.
        adTimer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (facebookRewardedAd != null) {
            facebookRewardedAd.destroy();
            facebookRewardedAd = null;
        }

        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (sliderTimer != null) {
                sliderTimer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the profile on every resume, so returning from another screen updates the balance
     * and the name. On first launch, onCreate and onResume each send this request.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchUserProfile();
        try {
            // The slider restarts only if a timer already exists. A new Timer is built because a
            // cancelled java.util.Timer rejects further scheduling. The first scroll comes 2 s
            // after resume, then one every 5 s.
            if (sliderTimer != null) {
                sliderTimer.cancel();
                sliderTimer = new Timer();
                sliderTimer.scheduleAtFixedRate(new SliderAutoScrollTask(), 2 * 1000, 5 * 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            this.finish();
        } else {
            mainActivity.backPressedOnce = true;
            Toast.makeText(mainActivity, getString(R.string.click_back_again), Toast.LENGTH_SHORT).show();
            // A main-thread handler clears the flag after 1500 ms. A second press 1.0 s after the
            // first exits; a press at 2.0 s only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 1500);
        }
    }


    /**
     * Runs on the timer's background thread, so the page change is posted to the UI thread, where
     * the ViewPager may be touched.
     */
    public class SliderAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            Context context = getApplicationContext();
            if(context != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currentSlide rises by one on each tick and returns to 0 once it equals
                        // sliderAdapter.a() minus one. If a() gave 3, the pages would go 0, 1, 2,
                        // 0.
                        if (sliderAdapter.a() - 1 == currentSlide) {
                            currentSlide = 0;
                        } else {
                            currentSlide++;
                        }
                        sliderViewPager.a(currentSlide, true);
                    }
                });
            }
        }
    }

    /**
     * Requests the profile for username when Wi-Fi or mobile data is connected. With no connection
     * it returns without a request and without a toast. The reply fills the drawer header, the
     * toolbar balance and coinTotal, computes subscriptionStatus, and logs the user out when the
     * server marks the account inactive.
     */
    public final void fetchUserProfile() {

        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        Integer networkStatus = null;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    networkStatus = 1;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    networkStatus = 1;
        }

        if (networkStatus != null) {
            Uri.Builder builder = Uri.parse(ApiUrls.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", username);

            StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    String s_response = (String) response;
                    try {
                        JSONObject obj = new JSONObject(s_response);
                        JSONArray jsonArray = obj.getJSONArray("result");
                        // Only the first element of "result" is read. A missing array or an empty
                        // one throws JSONException before any field changes; a missing later key
                        // stops the update part-way. Either exception is printed.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        String success = jsonObject.getString("success");
                        // Any success value other than "1" leaves the screen and the fields as
                        // they were.
                        if (success.equals("1")) {
                            firstName = jsonObject.getString("first_name");
                            lastName = jsonObject.getString("last_name");
                            email = jsonObject.getString("email");
                            countryCode = jsonObject.getString("country_code");
                            phoneNo = jsonObject.getString("phone_no");
                            profilePicUrl = jsonObject.getString("prof_pic");
                            coinTotal = jsonObject.getInt("coin_total");

                            subscribeDate = jsonObject.getString("subscribe_date");
                            expireDate = jsonObject.getString("expire_date");
                            isActive = jsonObject.getString("is_active");

                            // getString returns JSON null as the text "null", so that word marks a
                            // missing value. Both names give "First Last", a first name alone
                            // gives just that name, and no first name gives "Guest".
                            if (!firstName.equals("null") && !getLastName(MainActivity.this).equals("null")) {
                                nameTv.setText(firstName + " " + getLastName(MainActivity.this));
                            } else {
                                if (!firstName.equals("null")) {
                                    nameTv.setText(firstName);
                                } else {
                                    nameTv.setText("Guest");
                                }
                            }

                            // The email view shows the username, not the email field. It is hidden
                            // when the username is the text "null".
                            if (!username.equals("null")) {
                                getEmailView(MainActivity.this).setText(username);
                            } else
                                getEmailView(MainActivity.this).setVisibility(View.GONE);

                            // coinTotal is the base that addCoinsToWallet adds to locally.
                            walletBalanceTv.setText(String.valueOf(coinTotal));

                            // The avatar is loaded only when a picture URL came back. Otherwise
                            // the view keeps its current image.
                            if (!getProfilePicUrl(MainActivity.this).equals("null")) {
                                c.e.a.b_2
                                        .a(mainActivity)
                                        .a(getProfilePicUrl(MainActivity.this))
                                        .a(new c.e.a.s.f_2().a(120, 120))
                                        .a(((c.e.a.s.f_2) new c.e.a.s.f_2().b(R.drawable.default_user_icon_gray))
                                                .a(R.drawable.default_user_icon_gray)
                                        )
                                        .a(c.e.a.s.f_2.b(c.e.a.o.n.k_2.a))
                                        .a(c.e.a.s.f_2.c(true))
                                        .a(avatarIv);
                            }


                            // The expiry date is parsed with "yyyy-MM-d" and compared with the
                            // current time. A date before now gives "free", any other parsed date
                            // gives "paid", and a missing or unparseable date gives "free". A
                            // parsed date falls at midnight, so a subscription expiring today
                            // already counts as free.
                            if (!expireDate.equals("null")) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-d");
                                try {
                                    Date currentDate = new Date();
                                    Date expireaDate = format.parse(expireDate);
                                    if (expireaDate.before(currentDate)) {
                                        subscriptionStatus = "free";
                                    } else {
                                        subscriptionStatus = "paid";
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    subscriptionStatus = "free";
                                }
                            } else {
                                subscriptionStatus = "free";
                            }

                            // Any is_active value other than "1" logs the user out. It tries
                            // Google first, when googleApiClient exists and its d() check passes,
                            // then Facebook when c.f.a_2.g() is non-null, and otherwise clears the
                            // session alone. The logout button uses the same order.
                            if (!isActive.equals("1")) {
                                if (googleApiClient != null && googleApiClient.d()) {
                                    logoutGoogle();
                                } else if (c.f.a_2.g() != null) {
                                    logoutFacebook();
                                } else {
                                    sessionManager.logoutUser();
                                }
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
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            VolleySingleton.getInstance(getApplicationContext()).requestQueue.add(request);
        }
    }

    /**
     * Static forwarders for code outside the class that holds a MainActivity reference.
     */
    public static void openWalletFor(MainActivity mainActivity) {
        mainActivity.openWallet();
    }

    public static void showLogoutDialogFor(MainActivity mainActivity) {
        mainActivity.showLogoutDialog();
    }

    /**
     * Like the other section launchers below, starts FragmentsActivity with a "show" extra naming
     * the section, then sets that section's drawer entry, and its home tile if it has one,
     * enabled.
     */
    public final void openDiceGame() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "dice");
        startActivity(intent);
        navDiceRollLayout.setEnabled(true);
        diceLayout.setEnabled(true);
    }

    public final void openLeaderboard() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "leaderboard");
        startActivity(intent);
        navLeaderboardLayout.setEnabled(true);
    }

    /**
     * Cancelable logout confirmation. Close only dismisses the dialog. Logout dismisses it and
     * then takes the same Google, Facebook or session-only path as an inactive account in
     * fetchUserProfile.
     */
    public final void showLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        // copyFrom starts from the window's current attributes, so setting them after show()
        // changes only the width and the height.
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton closeBt = dialog.findViewById(R.id.closeBt);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AppCompatButton logoutBt = dialog.findViewById(R.id.logoutBt);
        logoutBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (googleApiClient != null && googleApiClient.d()) {
                    logoutGoogle();
                } else if (c.f.a_2.g() != null) {
                    logoutFacebook();
                } else {
                    sessionManager.logoutUser();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);
    }

    public final void openMore() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "more");
        startActivity(intent);
        navMoreLayout.setEnabled(true);
    }

    public final void openProfile() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "profile");
        startActivity(intent);
        navMyProfileLayout.setEnabled(true);
    }

    public final void openReferEarn() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "refer");
        startActivity(intent);
        navReferEarnLayout.setEnabled(true);
        referLayout.setEnabled(true);
    }

    public final void openScratch() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "scratch");
        startActivity(intent);
        navScratchWinLayout.setEnabled(true);
        scratchLayout.setEnabled(true);
    }

    public final void openSlot() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "slot");
        startActivity(intent);
        navSlotMachineLayout.setEnabled(true);
        slotLayout.setEnabled(true);
    }

    public final void openSpin() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "spin");
        startActivity(intent);
        navSpinWinLayout.setEnabled(true);
        spinLayout.setEnabled(true);
    }

    public final void openWallet() {
        Intent intent = new Intent(mainActivity, FragmentsActivity.class);
        intent.putExtra("show", "wallet");
        startActivity(intent);
        navMyWalletLayout.setEnabled(true);
    }

    /**
     * Sends a DELETE for /me/permissions/ using c.f.a_2.g(). Its callback runs
     * com.facebook.login.q.b().a() and then clears the session, without checking the result it
     * receives.
     */
    public void logoutFacebook() {
        new c.f.u(c.f.a_2.g(), "/me/permissions/", null, y.DELETE, new c.f.u.f_2() {
            @Override
            public void a(c.f.x x) {
                com.facebook.login.q.b().a();
                sessionManager.logoutUser();
            }
        }).c();
    }

    /**
     * Works the same way for Google: the session is cleared in the result callback, which does not
     * inspect the result.
     */
    public void logoutGoogle() {
        c.h.b.c.c.a.d.a_2 api = c.h.b.c.c.a.a_2.f;
        GoogleApiClient client = googleApiClient;
        ((g_2) api).b(client).a(new l_2() {
            @Override
            public void a(c.h.b.c.e.m.k_2 result) {
                sessionManager.logoutUser();
            }
        });
    }

    /**
     * Sends the check-in request for the activity's user together with the static
     * subscriptionStatus. The value fetchUserProfile last computed therefore decides the
     * "subscribe" parameter.
     */
    public static void requestSubscriptionStatus(MainActivity mainActivity) {
        ConnectivityManager conMgr = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
        Integer networkStatus = null;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    networkStatus = 1;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    networkStatus = 1;
        }

        if (networkStatus != null) {
            Uri.Builder builder = Uri.parse(ApiUrls.CHECKIN_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", mainActivity.username);
            builder.appendQueryParameter("subscribe", subscriptionStatus);

            Request<String> request = new CheckinRequest(mainActivity, Request.Method.GET, builder.toString(), new CheckinResponseListener(mainActivity), new CheckinErrorListener(mainActivity));
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setShouldCache(false);
            VolleySingleton.getInstance(mainActivity).requestQueue.add(request);
        } else {
            // When offline, the check-in drawer entry and tile are set enabled and a toast is
            // shown. No request is queued.
            mainActivity.navDailyCheckinLayout.setEnabled(true);
            mainActivity.checkinLayout.setEnabled(true);
            Toast.makeText(mainActivity, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static accessors used by fetchUserProfile and open to outside code. They return the live
     * field values, so a caller holding offerList sees later changes to that list.
     */
    public static TextView getEmailView(MainActivity mainActivity) {
        return mainActivity.emailTv;
    }

    public static String getProfilePicUrl(MainActivity mainActivity) {
        return mainActivity.profilePicUrl;
    }

    public static String getLastName(MainActivity mainActivity) {
        return mainActivity.lastName;
    }

    public static ProgressBar getProgressBar(MainActivity mainActivity) {
        return mainActivity.progressBar;
    }

    public static List getOfferList(MainActivity mainActivity) {
        return mainActivity.offerList;
    }

    //Firebase Link Building Method for Telegram
    public void shareReferLinkToTelegram() {

        // Builds a dynamic link for the root site with the package name as "apn" and logs its long
        // form. The sharing itself is handed to shareReferViaTelegram, with the username as the
        // referral code. The two sibling methods below do the same for WhatsApp and for a generic
        // share.
        Log.e("main", "create link ");

        // An IllegalStateException is thrown below, before anything is shared, when d_2.g()
        // returns null.
        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.a(Uri.parse("https://www.app-site.example/"));
        builder.a("links.example");

        // Build the dynamic link
        if (d_2.g() == null)
            throw new IllegalStateException("FirebaseApp not initialized.");

        d_2 firebaseApp = d_2.g();

        Bundle params = new Bundle();
        firebaseApp.a();
        params.putString("apn", firebaseApp.a.getPackageName());
        c.h.c.o.a_2.a_3 parametersBuilder = new c.h.c.o.a_2.a_3(params, null);

        builder.c_4.putAll(parametersBuilder.a);

        c.h.c.o.a_2 dynamicLink = builder.a();
        dynamicLink.a();

        Log.e("main", "  Long refer " + dynamicLink.a());

        shareReferViaTelegram(username);

    }


    //Firebase Link Building Method for Whatsapp
    public void shareReferLinkToWhatsapp() {

        Log.e("main", "create link ");

        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.a(Uri.parse("https://www.app-site.example/"));
        builder.a("links.example");

        // Build the dynamic link
        if (d_2.g() == null)
            throw new IllegalStateException("FirebaseApp not initialized.");

        d_2 firebaseApp = d_2.g();

        Bundle params = new Bundle();
        firebaseApp.a();
        params.putString("apn", firebaseApp.a.getPackageName());
        c.h.c.o.a_2.a_3 parametersBuilder = new c.h.c.o.a_2.a_3(params, null);

        builder.c_4.putAll(parametersBuilder.a);

        c.h.c.o.a_2 dynamicLink = builder.a();
        dynamicLink.a();

        Log.e("main", "  Long refer " + dynamicLink.a());

        shareReferViaWhatsapp(username);

    }

    //Firebase Link Building Method for General Link Share
    public void shareReferLinkGeneric() {

        Log.e("main", "create link ");

        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.a(Uri.parse("https://www.app-site.example/"));
        builder.a("links.example");

        // Build the dynamic link
        if (d_2.g() == null)
            throw new IllegalStateException("FirebaseApp not initialized.");

        d_2 firebaseApp = d_2.g();

        Bundle params = new Bundle();
        firebaseApp.a();
        params.putString("apn", firebaseApp.a.getPackageName());
        c.h.c.o.a_2.a_3 parametersBuilder = new c.h.c.o.a_2.a_3(params, null);

        builder.c_4.putAll(parametersBuilder.a);

        c.h.c.o.a_2 dynamicLink = builder.a();
        dynamicLink.a();

        Log.e("main", "  Long refer " + dynamicLink.a());

        shareReferGeneric(username);

    }


    /**
     * Builds a long dynamic link whose inner link carries refer_code as "refercode", along with
     * the package name and the title, description and image parameters, then asks for a short
     * link. Only on success is the short link sent through an ACTION_SEND limited to Telegram. On
     * failure the error is logged and nothing is shared.
     */
    public void shareReferViaTelegram(String refer_code){

        String long_link = "https://links.example/?link=http://www.app-site.example/myrefer.php?refercode="+refer_code+
                "&apn="+getPackageName() +
                "&st=Refer More To Earn More" +
                "&sd=Refer a friends and earn 5 coins once the referred complete 1 offer on Make Money. " +
                "The more your friends use your referral code the more you earn." +
                "&si=https://cdn.example/files/app_icon_80x80.png";

        Log.e("mainactivity","sharelink - "+long_link);

        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.b(Uri.parse(long_link));

        builder.b().a(this, new c.h.b.c.m.c_2<c.h.c.o.d_2>() {
            @Override
            public void a(c.h.b.c.m.h_2<c.h.c.o.d_2> task) {
                if (task.d()) {

                    // Short link created
                    Uri shortLink = ((c.h.c.o.e.p) task.b()).b;

                    Log.e("main ", "short link " + shortLink.toString());

                    Intent intent;

                    try {

                        intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                        intent.setType("text/plain");
                        // Limiting the intent to one package makes startActivity throw
                        // ActivityNotFoundException when that app is missing. The catch turns this
                        // into a toast.
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mainActivity, "Application not installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Error
                    Log.e("main", " error " + task.a());
                }
            }
        });

    }


    /**
     * Same flow as shareReferViaTelegram, but the short link goes to WhatsApp.
     */
    public void shareReferViaWhatsapp(String refer_code){

        String long_link = "https://links.example/?link=http://www.app-site.example/myrefer.php?refercode="+refer_code+
                "&apn="+getPackageName() +
                "&st=Refer More To Earn More" +
                "&sd=Refer a friends and earn 5 coins once the referred complete 1 offer on Make Money. " +
                "The more your friends use your referral code the more you earn." +
                "&si=https://cdn.example/files/app_icon_80x80.png";

        Log.e("mainactivity","sharelink - "+long_link);

        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.b(Uri.parse(long_link));

        builder.b().a(this, new c.h.b.c.m.c_2<c.h.c.o.d_2>() {
            @Override
            public void a(c.h.b.c.m.h_2<c.h.c.o.d_2> task) {
                if (task.d()) {

                    // Short link created
                    Uri shortLink = ((c.h.c.o.e.p) task.b()).b;

                    Log.e("main ", "short link " + shortLink.toString());

                    try
                    {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    }
                    catch(ActivityNotFoundException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(mainActivity, "Application not installed.", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Error
                    Log.e("main", " error " + task.a());
                }
            }
        });

    }


    /**
     * Same flow again, but the intent names no package, so the system offers any app that accepts
     * plain text.
     */
    public void shareReferGeneric(String refer_code){

        String long_link = "https://links.example/?link=http://www.app-site.example/myrefer.php?refercode="+refer_code+
                "&apn="+getPackageName()+
                "&st=Refer More To Earn More" +
                "&sd=Refer a friends and earn 5 coins once the referred complete 1 offer on Make Money. " +
                "The more your friends use your referral code the more you earn." +
                "&si=https://cdn.example/files/app_icon_80x80.png";

        Log.e("mainactivity","sharelink - "+long_link);

        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();
        builder.b(Uri.parse(long_link));

        builder.b().a(this, new c.h.b.c.m.c_2<c.h.c.o.d_2>() {
            @Override
            public void a(c.h.b.c.m.h_2<c.h.c.o.d_2> task) {
                if (task.d()) {


                    // Short link created
                    Uri shortLink = ((c.h.c.o.e.p) task.b()).b;

                    Log.e("main ", "short link " + shortLink.toString());

                    Intent shareintent = new Intent();
                    shareintent.setAction(Intent.ACTION_SEND);
                    shareintent.putExtra(Intent.EXTRA_TEXT,shortLink.toString());
                    shareintent.setType("text/plain");
                    startActivity(shareintent);
                } else {
                    // Error
                    Log.e("main", " error " + task.a());
                }
            }
        });

    }

    /**
     * Creates a new AdMob interstitial on each call, replacing the one held in the field, and
     * loads it with the same template request as onCreate. The attached listener checks
     * adMobInterstitial again when it fires.
     */
    public void loadAdMobInterstitial() {
        //initializing admob
        com.facebook.internal.g0.f.e_2.a(mainActivity, getString(R.string.admob_appId));

        c.h.b.c.a.d_2.a_2 adRequestBuilder = new c.h.b.c.a.d_2.a_2();
        adRequestBuilder.a.n = "android_studio:ad_template";
        c.h.b.c.a.d_2 adRequest = adRequestBuilder.a();

        adMobInterstitial = new h_2(this);
        adMobInterstitial.a(getString(R.string.interstitial_ad_unit_id));
        adMobInterstitial.a.a(adRequest.a);
        adMobInterstitial.a(new c.h.b.c.a.b_2() {
            @Override
            public void d() {
                if (adMobInterstitial != null && adMobInterstitial.a()) {
                    adMobInterstitial.a.c();
                }
            }
        });
    }

    public void loadAdMobRewardedAd() {
        com.facebook.internal.g0.f.e_2.a(mainActivity, getString(R.string.admob_appId));
        // adMobRewardedAd is replaced on every call, and the listener's u() callback reads the
        // current field.
        adMobRewardedAd = com.facebook.internal.g0.f.e_2.c(this);
        ((tg) adMobRewardedAd).a(getString(R.string.reward_ad_unit_id), new c.h.b.c.a.d_2.a_2().a());
        ((tg) adMobRewardedAd).a(new c.h.b.c.a.w.c_2() {
            @Override
            public void a(mg mg) {

            }

            @Override
            public void b(int i) {

            }

            @Override
            public void t() {

            }

            @Override
            public void s() {

            }

            @Override
            public void l() {

            }

            @Override
            public void r() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void u() {
                if (adMobRewardedAd != null && ((tg) adMobRewardedAd).a()) {
                    ((tg) adMobRewardedAd).b();
                }
            }
        });
    }

    /**
     * Each call builds a new interstitial, replacing the field, and shows it from onAdLoaded, so
     * it appears as soon as loading finishes. Load errors are only logged.
     */
    public void loadFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(this, Config.FB_INTERSTITIAL_ID);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        });

        facebookInterstitial.loadAd();
    }

    /**
     * Works the same way for rewarded video: the ad is shown from onAdLoaded, completion and
     * closing are only logged, and onDestroy destroys whichever instance is current.
     */
    public void loadFacebookRewardedAd() {
        facebookRewardedAd = new RewardedVideoAd(this, Config.FB_REWARDED_ID);
        facebookRewardedAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                Log.d(logTag, "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(logTag, "Rewarded video ad closed!");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookRewardedAd.show();
                Log.d(logTag, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Rewarded video ad impression logged!");
            }
        });

        facebookRewardedAd.loadAd();
    }

    /**
     * Shows the "video" placement when Unity Ads reports ready. Otherwise it calls initialize with
     * the same arguments as onCreate and calls show straight after.
     */
    public void showUnityVideo(){
         if (UnityAds.isReady()){
             UnityAds.show(MainActivity.this,"video");
         }
         else {
             UnityAds.initialize(MainActivity.this,"123456", unityAdsListener, Config.unityTestMode);
             UnityAds.show(MainActivity.this,"video");
         }
    }

    /**
     * Same as showUnityVideo, for the "rewardedVideo" placement.
     */
    public void showUnityRewardedVideo(){
        if (UnityAds.isReady()){
            UnityAds.show(MainActivity.this,"rewardedVideo");
        }
        else {
            UnityAds.initialize(MainActivity.this,"123456", unityAdsListener, Config.unityTestMode);
            UnityAds.show(MainActivity.this,"rewardedVideo");
        }
    }

    /**
     * nextInt(10) gives 0 to 9. A 2, 5 or 9 (3 in 10) loads an AdMob interstitial, a 1, 4 or 7 (3
     * in 10) shows a Unity video, and a 0, 3, 6 or 8 (4 in 10) loads a Facebook interstitial.
     */
    public void showLosingFallbackAd() {
        int adNetwork = new Random().nextInt(10);

        switch (adNetwork) {
            case 2:
            case 5:
            case 9:
                loadAdMobInterstitial();
                break;
            case 1:
            case 4:
            case 7:
                showUnityVideo();
                break;
            default:
                loadFacebookInterstitial();
        }
    }

    /**
     * Same odds as showLosingFallbackAd, using each network's rewarded format.
     */
    public void showWinningFallbackAd() {
        int adNetwork = new Random().nextInt(10);

        switch (adNetwork) {
            case 2:
            case 5:
            case 9:
                loadAdMobRewardedAd();
                break;
            case 1:
            case 4:
            case 7:
                showUnityRewardedVideo();
                break;
            default:
                loadFacebookRewardedAd();
        }
    }

    /**
     * Non-cancelable result dialog that only its button closes. coins "0" shows the losing text
     * and calls showLosingFallbackAd. Any other string, such as "25", shows "25 Coins Successfully
     * Received." and calls showWinningFallbackAd. The ad is requested before the dialog is shown.
     */
    public final void showRewardDialog(String coins) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = dialog.findViewById(R.id.title);
        TextView contentTv = dialog.findViewById(R.id.content);

        if (coins.equals("0")) {
            titleTv.setText("Oops !!!");
            contentTv.setText("Better Luck Next Time.");

            showLosingFallbackAd();
        } else {
            titleTv.setText("Congratulations !");
            contentTv.setText(coins + " Coins Successfully Received.");

            showWinningFallbackAd();
        }

        AppCompatButton closeBt = dialog.findViewById(R.id.bt_close);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);
    }

    /**
     * Shows a non-cancelable dialog that counts timerSeconds down to the next daily reward.
     */
    public final void showDailyRewardDialog(int timerSeconds) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView titleTv = dialog.findViewById(R.id.title);
        titleTv.setText("Daily Reward Taken Already.");

        // countdownContentTv must point at this dialog's text before startCountdown runs, because
        // startCountdown writes the first value into it at once.
        countdownContentTv = dialog.findViewById(R.id.content);

        // timerSeconds * 1000 is int arithmetic, so the value must stay at or below 2147483
        // seconds to give the right milliseconds. For example, 90 becomes 90000 ms and shows
        // 00:01:30.
        startCountdown(timerSeconds * 1000);
        startCountdownTimer();

        AppCompatButton closeBt = dialog.findViewById(R.id.bt_close);
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);
    }


    /**
     * Reports a viewed welcome item by id and user. On success "1" it adds coinsAdd to coinTotal
     * and shows the new sum without refetching the profile, so 120 plus 5 displays 125. Other
     * replies, parse errors and network errors change nothing on screen.
     */
    public final void addCoinsToWallet(String walletId, String walletUsername, int coinsAdd) {
        Uri.Builder builder = Uri.parse(ApiUrls.ADD_WELCOME_VIEW_URL).buildUpon();
        builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
        builder.appendQueryParameter("wlcm_id", walletId);
        builder.appendQueryParameter("username", walletUsername);

        StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("result");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String success = jsonObject.getString("success");
                    jsonObject.getString("msg");

                    if (success.equals("1")) {
                        walletBalanceTv.setText(String.valueOf(coinTotal += coinsAdd));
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
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        VolleySingleton.getInstance(this).requestQueue.add(request);
    }

    /**
     * Starts whatever timer startCountdown last built. Before any startCountdown call it does
     * nothing.
     */
    public void startCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Static entry through which outside code passes a remaining time in milliseconds to update
     * the countdown text.
     */
    public static void setTimerFor(MainActivity mainActivity, long time) {
        mainActivity.updateCountdownText(time);
    }

    /**
     * Keeps the duration in timeRemainingMillis and cancels any running timer, so two timers never
     * tick into the same text. It then builds a MainCountdownTimer with a 1000 ms interval and
     * shows the starting value before the first tick.
     */
    public void startCountdown(long duration) {
        timeRemainingMillis = duration;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new MainCountdownTimer(this, timeRemainingMillis, 1000);
        updateCountdownText(duration);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and writes hh:mm:ss with the optional
     * prefix and suffix. For 3725000 ms: 3725 s, then 62 min and 5 s, then 1 h and 2 min, shown as
     * 01:02:05.
     */
    public final void updateCountdownText(long millisUntilFinished) {
        seconds = (millisUntilFinished / 1000);
        minutes = seconds / 60;
        seconds = seconds % 60;
        hours = minutes / 60;
        minutes = minutes % 60;

        StringBuffer formatedTime = new StringBuffer();

        if (!TextUtils.isEmpty(countdownPrefix)) {
            formatedTime.append(countdownPrefix);
            formatedTime.append(" ");
        }

        formatedTime.append(formatTwoDigits(hours));
        formatedTime.append(":");
        formatedTime.append(formatTwoDigits(minutes));
        formatedTime.append(":");
        formatedTime.append(formatTwoDigits(seconds));

        if (!TextUtils.isEmpty(countdownSuffix)) {
            formatedTime.append(" ");
            formatedTime.append(countdownSuffix);
        }

        // If countdownContentTv was never set, the NullPointerException is printed and the text is
        // skipped.
        try {
            countdownContentTv.setText(formatedTime + "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07". Values of 10 and above, such as 100
     * hours, and negative values are printed as they are.
     */
    public final String formatTwoDigits(long value) {
        return (value >= 0 && value < 10) ? 0 + Long.toString(value) : Long.toString(value);
    }

    /**
     * Builds the server-driven message dialog: title and description as given, and a button label
     * that falls back to "OK" when btnText is the text "null". An icon is loaded from
     * Config.apiDomain plus iconLink unless iconLink is "null". Tapping the dialog body or the
     * button credits coins through addCoinsToWallet, dismisses the dialog, and opens link when it
     * is not "null".
     */
    public void showSubscribeDialog(final String walletId, final String iconLink, String title, String desc, final String link, String btnText, final int coins) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_subscribe, null);
        dialogBuilder.setView(dialogView);

        dialogIconIv = dialogView.findViewById(R.id.iconIv);
        dialogTitleTv = dialogView.findViewById(R.id.titleTv);
        dialogDescTv = dialogView.findViewById(R.id.descTv);
        dialogActionBt = dialogView.findViewById(R.id.actionBt);
        LinearLayout dialog_welcome = dialogView.findViewById(R.id.dialog_welcome);
        AlertDialog alert = dialogBuilder.create();

        dialogTitleTv.setText(title);
        dialogDescTv.setText(desc);
        if (!btnText.equals("null")) {
            dialogActionBt.setText(btnText);
        } else {
            dialogActionBt.setText("OK");
        }

        if (!"null".equals(iconLink)) {
            c.e.a.b_2
                    .a(this)
                    .a(Config.apiDomain + iconLink)
                    .a(new c.e.a.s.f_2().a(100, 100))
                    .a(((c.e.a.s.f_2) new c.e.a.s.f_2().b(R.drawable.ic_logo))
                            .a(R.drawable.ic_logo))
                    .a(c.e.a.s.f_2.b(c.e.a.o.n.k_2.a))
                    .a(c.e.a.s.f_2.c(true))
                    .a(dialogIconIv);
        }

        dialog_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCoinsToWallet(walletId, username, coins);

                // The coin request is queued before the dialog closes. If no app can open the
                // link, the exception is printed, and by then the dialog is already gone.
                if (!link.equals("null")) {
                    alert.dismiss();
                    try {
                        Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intentLink);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    alert.dismiss();
                }
            }
        });
        dialogActionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                addCoinsToWallet(walletId, username, coins);

                if (!link.equals("null")) {
                    alert.dismiss();
                    try {
                        Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        startActivity(intentLink);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    alert.dismiss();
                }
            }
        });
        // AlertDialog is cancelable by default, so a back press closes it without crediting any
        // coins.
        alert.show();
    }
}
