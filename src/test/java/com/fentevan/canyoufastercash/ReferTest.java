/*
 * Checks the refer screen, the referrals list, top users and the leaderboard against the server's
 * seed data. referred registers a user with demo as referer and credits it game coins; open logs
 * in as demo and starts the FragmentsActivity a home entry opens after checking its show extra;
 * menu picks an item from the refer screen's menu and starts the activity it asks for. rows
 * flattens a list into text so a whole ranking is compared in one assertion.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.LeaderboardActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;
import com.fentevan.canyoufastercash.activity.TermsConditionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rewardserver.RewardServer;

/** Refer & earn, my referrals, top users and the leaderboard, fed by registrations and game credits on the server. */
public class ReferTest extends AppTestBase {

    /** Registers a user with demo's refer code (demo gets refer_coins=5) and credits game coins to it. */
    private static void referred(String username, String first, String last, int coins) {
        // Both server replies are asserted, so a setup that fails stops here and not at a later
        // screen check.
        assertTrue(server("user_register", "username", username, "password", "pass12345", "email", username + "@example.com",
                "first_name", first, "last_name", last, "referer", "demo").contains("Registration successful"));
        assertTrue(server("add_spin_wheel", "username", username, "coins", String.valueOf(coins)).contains("coins added"));
    }

    /** Taps a home-screen entry (drawer item or tile) and starts the screen it opens. */
    private static FragmentsActivity open(int entry, String show) {
        logIn("demo", "demo12345");
        MainActivity home = start(MainActivity.class, new Intent());
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The drawer item and the referLL tile both send "refer", and the leaderboard entry
        // "leaderboard".
        assertEquals(show, intent.getStringExtra("show"));
        return start(FragmentsActivity.class, intent);
    }

    /** Picks a refer-menu item and starts the screen it asks for. */
    private static <T extends Activity> T menu(FragmentsActivity refer, int item, Class<T> type) {
        // Robolectric sends the menu item to the activity as if tapped; the intent it starts is
        // then taken from the shadow.
        shadowOf(refer).clickMenuItem(item);
        Intent intent = shadowOf(refer).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Only the NEW_TASK bit is masked and compared, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(type, intent);
    }

    /** The texts of each row's TextViews, joined by "|". */
    private static String rows(ViewGroup list) {
        // Two rows of three texts give "a|b|c\nd|e|f": a row's first text gets a newline except in
        // the first row, each later text a bar; any child that isn't a ViewGroup row of TextViews
        // throws ClassCastException.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                sb.append(j == 0 ? (i == 0 ? "" : "\n") : "|").append(((TextView) row.getChildAt(j)).getText());
            }
        }
        return sb.toString();
    }

    @Test
    public void referScreenShowsCodeAndSharesLink() {
        FragmentsActivity refer = open(R.id.nav_refer_earn, "refer");
        assertEquals(refer.getString(R.string.refer_amp_earn), refer.getActionBar().getTitle().toString());
        assertEquals("demo", text(refer, R.id.referCode));
        assertTrue(text(refer, R.id.refMessage).startsWith("Invite your friends on App using your Promo Code"));

        refer.findViewById(R.id.referButton).performClick();
        // The share intent doesn't start on the click itself, so the test polls for it and then
        // takes it.
        waitFor(() -> shadowOf(refer).peekNextStartedActivity() != null);
        Intent share = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The link wraps the refer URL carrying demo's code and the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://refer.links.example/?link="
                + "http://www.app.example/myrefer.php?refercode=demo&apn=" + refer.getPackageName() + "&st=Refer More"));
    }

    @Test
    public void myReferralsListsUsersRegisteredWithMyCode() {
        referred("amy", "Amy", "Lee", 20);
        referred("bob", "Bob", "Ray", 30);
        MyReferralsActivity screen = menu(open(R.id.referLL, "refer"), R.id.myreferrals, MyReferralsActivity.class);
        // Both parts are awaited because the list layout can show before the count text is filled.
        waitFor(() -> screen.referralsLayout.getVisibility() == View.VISIBLE && text(screen, R.id.refererTv).length() > 0);
        assertEquals("2", text(screen, R.id.refererTv));
        // Two refer bonuses of 5, one for amy and one for bob.
        assertEquals("10", text(screen, R.id.coinsTv));
        // Registration happens during the test, so each row's date is today, followed by full name
        // and status.
        String today = java.time.LocalDate.now().toString();
        assertEquals(today + "|Amy Lee|Registered App\n" + today + "|Bob Ray|Registered App", rows(screen.recyclerView));
        assertEquals(View.GONE, screen.noReferralsLayout.getVisibility());
    }

    @Test
    public void noReferralsShowsEmptyViewAndZeroCoins() {
        MyReferralsActivity screen = menu(open(R.id.referLL, "refer"), R.id.myreferrals, MyReferralsActivity.class);
        // The count text must be filled as well, so the test doesn't pass on an empty view shown
        // before the reply.
        waitFor(() -> screen.noReferralsLayout.getVisibility() == View.VISIBLE && text(screen, R.id.refererTv).length() > 0);
        assertEquals("0", text(screen, R.id.refererTv));
        // the server sends coins null before any refer bonus
        assertEquals("0", text(screen, R.id.coinsTv));
        assertEquals(View.GONE, screen.referralsLayout.getVisibility());
    }

    @Test
    public void refusedReferralsToastAndShowEmptyView() {
        referred("amy", "Amy", "Lee", 20);
        // With the server's access_key changed, the app's key no longer matches; the test expects
        // a toast, the empty view and a blank count.
        RewardServer.set("access_key", "other");
        logIn("demo", "demo12345");
        MyReferralsActivity screen = start(MyReferralsActivity.class, new Intent());
        waitFor(() -> screen.noReferralsLayout.getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.refererTv));
    }

    @Test
    public void topUsersRankedByCoins() {
        referred("amy", "Amy", "Lee", 20);
        referred("bob", "Bob", "Ray", 30);
        FragmentsActivity screen = open(R.id.nav_leaderboard, "leaderboard");
        assertEquals(screen.getString(R.string.leaderboard), screen.getActionBar().getTitle().toString());
        ViewGroup list = screen.findViewById(R.id.topPlayersListRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // demo: 1500 seed coins + 2 refer bonuses of 5; amy and bob: 10 signup coins + their game coins
        assertEquals("1|demo|1510\n2|bob|40\n3|amy|30", rows(list));
    }

    @Test
    public void topUsersOfflineToastsAndSendsNothing() {
        // The toast is read with no waitFor, so the connection check must fail before any request,
        // leaving the list without rows.
        offline();
        FragmentsActivity screen = open(R.id.nav_leaderboard, "leaderboard");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.topPlayersListRecyclerView)).getChildCount());
    }

    @Test
    public void leaderboardListsLeadersWithNamesAndCoins() {
        referred("amy", "Amy", "Lee", 20);
        referred("bob", "Bob", "Ray", 30);
        LeaderboardActivity screen = menu(open(R.id.referLL, "refer"), R.id.leaderboard, LeaderboardActivity.class);
        waitFor(() -> screen.recyclerView.getChildCount() > 0);
        // Same ranking and coins as topUsersRankedByCoins, but rows show full names instead of
        // usernames.
        assertEquals("1|Demo User|1510\n2|Bob Ray|40\n3|Amy Lee|30", rows(screen.recyclerView));
    }

    @Test
    public void termsOpenFromReferMenu() {
        TermsConditionActivity terms = menu(open(R.id.referLL, "refer"), R.id.terms, TermsConditionActivity.class);
        android.webkit.WebView web = terms.findViewById(R.id.webView);
        // The page may be loaded by loadData or by loadDataWithBaseURL, so either is accepted and
        // the HTML is read from whichever was used.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null || shadowOf(web).getLastLoadData() != null);
        String html = shadowOf(web).getLastLoadData() != null ? shadowOf(web).getLastLoadData().data
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h2>Terms and Conditions</h2>"));
        assertEquals("Terms & Conditions", terms.getActionBar().getTitle().toString());
    }
}
