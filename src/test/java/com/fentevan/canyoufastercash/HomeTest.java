/*
 * Drives MainActivity under Robolectric against RewardServer, which a test can reconfigure with
 * RewardServer.set, and checks what a logged-in user sees and what each tap changes. Most tests go
 * through home(), which saves a login, starts the screen and blocks until the profile and settings
 * answers have landed and Volley has no request left in flight, so later asserts read settled
 * state. Coin credits are checked twice: on screen through the static walletBalanceTv, and on the
 * server through coins(). Dialogs, toasts and started intents are read back through Robolectric
 * shadows.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.RandomAdTimerTask;
import app.network.VolleySingleton;
import app.session.SessionManager;

import c.h.b.c.c.a.d.d.g_2;
import c.k.p1;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rewardserver.RewardServer;

/** Home screen (MainActivity) as a logged-in user reaches it. */
public class HomeTest extends AppTestBase {

    /** Opens the home screen for a saved login and waits for the profile and settings answers. */
    private static MainActivity home(String user) {
        logIn(user, "secret");
        // The wait below ends once checkinCoin leaves "0", so the field must be reset before the
        // start; a value left by an earlier test would end the wait before this screen's settings
        // arrive.
        MainActivity.checkinCoin = "0"; // a fresh process: no settings loaded yet
        MainActivity home = start(MainActivity.class, new Intent());
        // Waits on two signals: coinTotal for the profile and checkinCoin for the settings. The
        // user must hold a positive coin total on the server, or this wait cannot succeed.
        waitFor(() -> home.coinTotal > 0 && !"0".equals(MainActivity.checkinCoin));
        // onCreate and onResume each ask for the profile: the later answer must not land after a tap
        waitFor(() -> ReflectionHelpers.<Set<?>>getField(VolleySingleton.instance.requestQueue, "mCurrentRequests").isEmpty());
        return home;
    }

    private static String balance() {
        return MainActivity.walletBalanceTv.getText().toString();
    }

    private static String coins(String user) {
        String profile = server("user_profile", "username", user);
        // Greedy match on the raw profile JSON: for {"name":"x","coin_total":1500,...} it yields
        // "1500". If the key is absent, replaceAll returns the whole profile unchanged, so the
        // comparison fails instead of throwing.
        return profile.replaceAll(".*\"coin_total\":(\\d+).*", "$1");
    }

    /** The newest showing dialog that has a view with this id, or null. */
    private static Dialog dialogWith(int id) {
        // The shown list also keeps dialogs opened earlier in the test, so it is walked newest
        // first and dismissed ones are skipped through isShowing; a null result is how tests
        // assert that a dialog closed.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(id) != null && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static String shown(int id) {
        Dialog dialog = dialogWith(id);
        // Returns null rather than throwing when no such dialog is up, so waitFor lambdas like
        // "x".equals(shown(id)) can poll before the dialog exists.
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        // Pops the oldest started intent, so each call consumes one, and returns null when none is
        // left; presence-only checks use peekNextStartedActivity so the intent stays for a later
        // started().
        return shadowOf(context()).getNextStartedActivity();
    }

    private static void idle(int millis) {
        // Moves the paused main looper's clock forward and runs whatever falls due, such as the
        // back-press window expiring or a posted drawer close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void profileShowsNameUsernameReferCodeAndBalance() {
        MainActivity home = home("demo");
        assertEquals("1500", balance());
        assertEquals("Demo User", home.nameTv.getText().toString());
        // emailTv shows the username, not an address, for this account.
        assertEquals("demo", home.emailTv.getText().toString());
        assertEquals("demo", home.referCodeTv.getText().toString());
        assertEquals("free", MainActivity.subscriptionStatus);
    }

    @Test
    public void planExpiringTodayIsFreeAndAFutureOneIsPaidWithItsCheckinCoins() {
        // validity 0 ends today: the expiry day counts as past
        server("add_transaction", "username", "demo", "payment_id", "p0", "validity", "0", "amount", "0");
        home("demo");
        // LocalDate.toString gives the ISO form yyyy-MM-dd that expireDate must match.
        assertEquals(LocalDate.now().toString(), MainActivity.expireDate);
        assertEquals("free", MainActivity.subscriptionStatus);

        // Validity 1 moves the expiry to tomorrow, and a second home() reloads the profile so the
        // plan reads as paid.
        server("add_transaction", "username", "demo", "payment_id", "p1", "validity", "1", "amount", "99");
        MainActivity home = home("demo");
        assertEquals("paid", MainActivity.subscriptionStatus);
        home.checkinLayout.performClick();
        // Paid users get the _sub check-in amount: 1500 + 20 = 1520, against 1500 + 10 for a free
        // user in dailyCheckinOncePerDayThenCountdown.
        waitFor(() -> "1520".equals(balance()));
        assertEquals("20 Coins Successfully Received.", shown(R.id.content));
        assertEquals("1520", coins("demo"));
    }

    @Test
    public void inactiveAccountIsLoggedOutAndItsCheckinRefused() {
        MainActivity home = home("blocked");
        // peek instead of started() so the LoginActivity intent is still there for the next line
        // to consume.
        waitFor(() -> shadowOf(context()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(new SessionManager(context()).preferences.getBoolean("IsLoggedIn", false));

        // The screen is still alive after the logout, so the tap reaches the server, which refuses
        // it; the tile must come back enabled and the stored 100 coins stay untouched.
        home.checkinLayout.performClick();
        waitFor(() -> "You account is not active. Please contact us.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(home.checkinLayout.isEnabled());
        assertEquals("100", coins("blocked"));
    }

    @Test
    public void settingsLandWhereGamesAndCheckinReadThem() {
        String[] keys = {"daily_spin_limit", "daily_scratch_limit", "daily_checkin_coin", "daily_dice_limit",
            "daily_spin_limit_sub", "daily_scratch_limit_sub", "daily_checkin_coin_sub", "daily_dice_limit_sub"};
        for (int i = 0; i < keys.length; i++) {
            // Each key gets a distinct value, 31 for daily_spin_limit up to 38 for
            // daily_dice_limit_sub, so a setting read into the wrong field shows up as a mismatch.
            RewardServer.set(keys[i], String.valueOf(31 + i));
        }
        home("demo");
        String[] read = {MainActivity.spinLimit, MainActivity.scratchLimit, MainActivity.checkinCoin,
            MainActivity.diceLimit, MainActivity.spinLimitSub, MainActivity.scratchLimitSub,
            MainActivity.checkinCoinSub, MainActivity.diceLimitSub};
        for (int i = 0; i < keys.length; i++) {
            // The key is the failure message, naming the setting that landed in the wrong place.
            assertEquals(keys[i], String.valueOf(31 + i), read[i]);
        }
    }

    @Test
    public void bannerSliderPagesDotsAutoScrollAndTap() {
        MainActivity home = home("demo");
        waitFor(() -> home.sliderAdapter != null);
        // The default server answer holds two banners, giving two pages and two dots.
        assertEquals(2, home.sliderAdapter.getCount());
        assertEquals(2, home.bannerDotsLayout.getChildCount());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(View.VISIBLE, home.sliderViewPager.getVisibility());

        waitFor(() -> home.currentSlide == 1); // the timer moves the pager on
        // getCreatedFromResId reports which drawable resource the ImageView was given, so the dots
        // are told apart by resource, not by pixels.
        assertEquals(R.drawable.dot_active, shadowOf(home.bannerDotViews[1].getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dot_nonactive, shadowOf(home.bannerDotViews[0].getDrawable()).getCreatedFromResId());
        ImageView page = home.sliderViewPager.getChildAt(0).findViewById(R.id.sliderImage);
        assertEquals(R.drawable.bapp, shadowOf(page.getDrawable()).getCreatedFromResId());
        page.performClick();
        // A banner tap starts an intent whose data is the banner's link.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.partnerapp", started().getDataString());
    }

    @Test
    public void emptyBannerListLeavesTheScreenUsable() {
        // Removing the only banner entry makes the slider answer an empty list.
        RewardServer.set("slider.1.banner", null);
        MainActivity home = home("demo");
        waitFor(() -> home.sliderAdapter != null);
        assertEquals(0, home.sliderAdapter.getCount());
        assertEquals(0, home.bannerDotsLayout.getChildCount());
        // With no slides the auto-scroll timer is never created.
        assertNull(home.sliderTimer);
        // A tile still opens its screen, showing the empty slider breaks nothing else.
        home.diceLayout.performClick();
        assertEquals("dice", started().getStringExtra("show"));
    }

    @Test
    public void welcomeDialogCreditsItsBonusOnce() {
        MainActivity home = home("demo");
        waitFor(() -> dialogWith(R.id.titleTv) != null);
        assertEquals("Welcome!", shown(R.id.titleTv));
        assertEquals("Thanks for joining. Claim your welcome bonus.", shown(R.id.descTv));
        assertEquals("Claim", shown(R.id.actionBt));
        Dialog welcome = dialogWith(R.id.titleTv);
        // Claiming dismisses the dialog at once; the 10-coin bonus, 1500 to 1510, arrives with the
        // server's answer.
        welcome.findViewById(R.id.actionBt).performClick();
        assertFalse(welcome.isShowing());
        waitFor(() -> "1510".equals(balance()));
        assertEquals("1510", coins("demo"));
        home.checkinLayout.performClick(); // the check-in adds to the balance after the bonus
        waitFor(() -> "1520".equals(balance()));
        assertEquals("1520", coins("demo"));

        MainActivity again = home("demo");
        waitFor(() -> again.offerUrl != null); // the welcome answer arrived, seen
        // On a second visit the server reports the welcome as seen, so no dialog shows and the
        // balance stays at 1520: the bonus is paid once per account.
        assertNull(dialogWith(R.id.titleTv));
        assertEquals("1520", balance());
    }

    @Test
    public void dailyCheckinOncePerDayThenCountdown() {
        MainActivity home = home("demo");
        // The drawer's check-in item and the home tile lead to the same daily reward.
        home.navDailyCheckinLayout.performClick();
        waitFor(() -> "1510".equals(balance()));
        assertEquals("Congratulations !", shown(R.id.title));
        assertEquals("10 Coins Successfully Received.", shown(R.id.content));
        assertEquals("1510", coins("demo"));
        assertTrue(home.navDailyCheckinLayout.isEnabled());

        home.checkinLayout.performClick();
        // A second claim on the same day is refused with a countdown instead of a credit.
        waitFor(() -> "Daily Reward Taken Already.".equals(shown(R.id.title)));
        // Seconds from now to the next local midnight; at 21:30:00 this is 9000, and a shown
        // "02:30:00" parses to 2*3600 + 30*60 + 0 = 9000.
        long left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        String[] hms = shown(R.id.content).split(":");
        long shownLeft = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // The 10-second slack covers the time between the app formatting its countdown and this
        // line computing its own.
        assertTrue(shownLeft + " vs " + left, Math.abs(shownLeft - left) < 10);
        assertTrue(home.checkinLayout.isEnabled());
        assertEquals("1510", coins("demo"));
    }

    @Test
    public void drawerAndTilesOpenTheirScreens() {
        MainActivity home = home("demo");
        // Each pair is a clickable view id and the "show" extra FragmentsActivity must receive;
        // drawer items and home tiles that share a target appear as separate rows.
        Object[][] targets = {
            {R.id.nav_spin_win, "spin"}, {R.id.nav_scratch_win, "scratch"}, {R.id.nav_slot_machine, "slot"},
            {R.id.slotLL, "slot"}, {R.id.nav_dice_roll, "dice"}, {R.id.diceLL, "dice"},
            {R.id.nav_refer_earn, "refer"}, {R.id.referLL, "refer"}, {R.id.nav_my_wallet, "wallet"},
            {R.id.toolbalance, "wallet"}, {R.id.nav_my_profile, "profile"}, {R.id.nav_more, "more"},
            {R.id.nav_leaderboard, "leaderboard"}};
        for (Object[] target : targets) {
            View item = home.findViewById((Integer) target[0]);
            // Only items inside the navigation drawer need the drawer opened before the click;
            // tiles sit on the main layout.
            boolean inDrawer = home.navigationDrawerLayout.findViewById(item.getId()) != null;
            if (inDrawer) {
                openDrawer(home);
            }
            item.performClick();
            Intent intent = started();
            assertEquals(FragmentsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(target[1], intent.getStringExtra("show"));
            // The click must not leave the item disabled, or it could not be used twice.
            assertTrue(item.isEnabled());
            idle(100);
            // After every click, drawer item or tile, the drawer must end up closed once posted
            // work has run.
            assertFalse(home.navigationDrawerLayout.isShown());
        }
        openDrawer(home);
        home.navRateLayout.performClick();
        // The rate item opens the store page of this app's own package through a market: URI.
        assertEquals("market://details?id=" + home.getPackageName(), started().getDataString());
        idle(100);
        assertFalse(home.navigationDrawerLayout.isShown());
    }

    private static void openDrawer(MainActivity home) {
        // Every ImageButton child of the toolbar is clicked, which is where the navigation toggle
        // sits; the assert proves the drawer actually opened.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) {
                home.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(home.navigationDrawerLayout.isShown());
    }

    @Test
    public void referCodeCopiedAndLinkSharedOrAppMissing() {
        MainActivity home = home("demo");
        home.referCodeTv.performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied refer code is the username.
        assertEquals("demo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());

        // WhatsApp is installed, Telegram is not
        shadowOf(context()).checkActivities(true);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // Registers an activity in the com.whatsapp package with an ACTION_SEND text/plain filter,
        // so an intent aimed at that package resolves.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception; it cannot occur for this fixed type, so it
            // is rethrown unchecked.
            throw new AssertionError(e);
        }
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(whatsapp, send);

        home.whatsappIv.performClick();
        waitFor(() -> shadowOf(context()).peekNextStartedActivity() != null);
        Intent share = started();
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text carries the refer link built from the username.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("myrefer.php?refercode=demo"));

        home.shareIv.performClick();
        waitFor(() -> shadowOf(context()).peekNextStartedActivity() != null);
        share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The general share is not tied to any package.
        assertNull(share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("refercode=demo"));

        home.telegramIv.performClick();
        // Nothing in the package manager answers the telegramIv intent, so the start fails and the
        // app toasts.
        waitFor(() -> "Application not installed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void receivedNotificationRaisesTheBadgeAndTheBellResetsIt() {
        MainActivity home = home("demo");
        assertEquals("0", MainActivity.cartBadgeTv.getText().toString());
        p1.receive("New offers today");
        // Called by hand so the badge re-reads the stored counter without a lifecycle change.
        home.loadCounterFromPrefs();
        assertEquals("1", MainActivity.cartBadgeTv.getText().toString());
        home.notificationIconLayout.performClick();
        assertEquals("notification", started().getStringExtra("show"));
        assertEquals("0", MainActivity.cartBadgeTv.getText().toString());
        // The -1 default tells a missing key apart from a counter reset to 0.
        assertEquals(0, context().getSharedPreferences("Sky_Winner", Context.MODE_PRIVATE).getInt("counter", -1));
    }

    @Test
    public void logoutAsksThenClearsSessionAndSignsOutOfGoogle() {
        // Seeded so the final assertNull shows the logout cleared it.
        g_2.signedIn = new GoogleSignInAccount("g-1", "demo@example.com", "Demo User");
        MainActivity home = home("demo");
        openDrawer(home);
        home.navLogoutLayout.performClick();
        // The close button dismisses the confirmation without touching the session.
        dialogWith(R.id.closeBt).findViewById(R.id.closeBt).performClick();
        assertNull(dialogWith(R.id.logoutBt));
        assertTrue(new SessionManager(context()).preferences.getBoolean("IsLoggedIn", false));

        home.navLogoutLayout.performClick();
        dialogWith(R.id.logoutBt).findViewById(R.id.logoutBt).performClick();
        // Lets the work posted by the logout run before the session and intents are checked.
        idle(100);
        assertFalse(new SessionManager(context()).preferences.getBoolean("IsLoggedIn", false));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(g_2.signedIn);
        assertFalse(home.navigationDrawerLayout.isShown());
    }

    @Test
    public void facebookUserIsSignedOutByTheTimeTheLoginScreenShows() {
        c.f.a_2.a(new com.facebook.AccessToken("fb-1")); // as a Facebook login leaves it
        MainActivity home = home("demo");
        home.navLogoutLayout.performClick();
        dialogWith(R.id.logoutBt).findViewById(R.id.logoutBt).performClick();
        idle(100);
        // Starts the very intent the logout fired, so the check runs on the screen the user lands
        // on.
        start(LoginActivity.class, started());
        waitFor(() -> c.f.a_2.g() == null);
    }

    @Test
    public void backTwiceWithinTheWindowCloses() {
        MainActivity home = home("demo");
        home.onBackPressed();
        assertEquals(home.getString(R.string.click_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 1.6 s is past the double-press window, so the next press counts as a first press again
        // and only the third, right after it, finishes.
        idle(1600);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adsShowNothingAndDoNotStopTheScreen() {
        // No welcome dialog, so the shown-dialog count below stays stable apart from anything an
        // ad might open.
        RewardServer.set("welcome.id", null);
        MainActivity home = home("demo");
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.loadAdMobInterstitial();
        home.loadAdMobRewardedAd();
        home.showUnityVideo();
        home.showUnityRewardedVideo();
        home.loadFacebookInterstitial();
        home.loadFacebookRewardedAd();
        for (int i = 0; i < 10; i++) {
            // The timer task is run directly and repeatedly rather than waiting for its schedule.
            new RandomAdTimerTask(home).run();
        }
        idle(1000);
        // Neither the ad calls nor the timer task started any activity or opened any dialog.
        assertNull(started());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        home.diceLayout.performClick();
        assertEquals("dice", started().getStringExtra("show"));
    }
}
