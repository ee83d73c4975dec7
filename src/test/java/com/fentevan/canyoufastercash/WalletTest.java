/*
 * Tests the wallet shown by FragmentsActivity: balance and subscription dates, redeeming coins,
 * buying plans through PayTm, PayPal Drop-in, a UPI app or an offline bank claim, and the
 * transaction history. wallet() logs in, opens home, and follows the toolbar balance into the
 * wallet, waiting until both lists are filled and the shimmer is hidden. Outcomes are checked
 * against the server directly: txns() and profile() query it, so the assertions do not rely on the
 * app's own display. Paid states are static switches set per test and reset after each one, and
 * some tests change the server through reflection.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rewardserver.RewardServer;

/** Wallet (show=wallet): balance and dates, redeem, plans and their payments, payment claim, transactions. */
public class WalletTest extends AppTestBase {

    @After
    public void unpaid() {
        // The paid switches are static and stay set between tests in the same JVM, so each test
        // ends unpaid.
        c.m.a.d_2.setPaid(false);
        DropInActivity.setPaid(false);
    }

    /** Opens the wallet as the user does (home screen, toolbar balance) and waits for its lists. */
    private static FragmentsActivity wallet() {
        logIn("demo", "demo12345");
        MainActivity home = start(MainActivity.class, new Intent());
        waitFor(() -> home.coinTotal > 0); // the profile is in: isActive and expireDate set
        closeWelcome();
        // The balance click can be preceded by other started activities on the home screen's
        // queue.
        home.findViewById(R.id.toolbalance).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // Intents are discarded until the wallet's own intent comes up.
        while (!FragmentsActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }
        FragmentsActivity w = start(FragmentsActivity.class, open);
        // All four conditions have to hold together: coins loaded, both recycler views with at
        // least one child, and the shimmer placeholder gone.
        waitFor(() -> w.coinTotal > 0 && list(w, R.id.recyclerView).getChildCount() > 0
                && list(w, R.id.packagesRecyclerView).getChildCount() > 0
                && w.findViewById(R.id.shimmer_container).getVisibility() == View.GONE);
        return w;
    }

    private static ViewGroup list(FragmentsActivity w, int id) {
        return w.findViewById(id);
    }

    /**
     * The row is picked by child index among the laid-out views of the list, and the click goes to
     * the row's SingleItem view.
     */
    private static void tap(FragmentsActivity w, int listId, int row) {
        list(w, listId).getChildAt(row).findViewById(R.id.SingleItem).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JSONArray txns() throws Exception {
        return new JSONArray(server("get_my_transactions", "username", "demo"));
    }

    private static JSONObject profile() throws Exception {
        // The profile answer wraps the user as the first element of its "result" array.
        return new JSONObject(server("user_profile", "username", "demo")).getJSONArray("result").getJSONObject(0);
    }

    /** The server's answer has come when the app moved on to the home screen. */
    private static void waitForHome(android.app.Activity a) {
        // The app moving on to the home screen signals that the server has answered.
        waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The home intent is consumed so later getNextStartedActivity calls in the test see only
        // what comes after it.
        shadowOf(a).getNextStartedActivity();
    }

    private static void blockDemo() {
        // Reaches into the server's static "users" map and sets the demo user's isActive field to
        // "0". This changes only the server side; the app's own copy is set by the test.
        Object user = ReflectionHelpers.<java.util.Map<String, Object>>getStaticField(RewardServer.class, "users").get("demo");
        ReflectionHelpers.setField(user, "isActive", "0");
    }

    @Test
    public void walletShowsBalanceDatesListsAndEndsTokenStep() {
        FragmentsActivity w = wallet();
        // The demo user starts with 1500 coins and no plan, so both dates read NA.
        waitFor(() -> "1500".equals(text(w, R.id.totalCoinsTv)));
        assertEquals("NA", text(w, R.id.subscribeDateTv));
        assertEquals("NA", text(w, R.id.expireDateTv));
        assertEquals("PayTm", text(list(w, R.id.recyclerView).getChildAt(0), R.id.tnName));
        assertEquals("10 INR", text(list(w, R.id.recyclerView).getChildAt(0), R.id.amount));
        // Five plans are listed; the last, index 4, is the 12 Months Package.
        assertEquals(5, list(w, R.id.packagesRecyclerView).getChildCount());
        assertEquals("12 Months Package", text(list(w, R.id.packagesRecyclerView).getChildAt(4), R.id.tnType));
        w.findViewById(R.id.historyTab).performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.historyContainer).getVisibility());
        // the history list answers on its own request: the demo user has none
        waitFor(() -> w.findViewById(R.id.noTxnLayout).getVisibility() == View.VISIBLE);
        // "Getting token": the Braintree client token comes from main.php and the dialog goes.
        waitFor(() -> w.token != null);
        assertEquals("sandbox_stub_client_token", w.token);
        // The token step is over once no ProgressDialog is still showing.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void redeemRecordsPendingDebit() throws Exception {
        // Row 0 is PayTm for 10 INR at a cost of 1000 coins, so after the redeem the balance is
        // 1500 - 1000 = 500.
        FragmentsActivity w = wallet();
        tap(w, R.id.recyclerView, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Enter Paytm number", ((TextView) d.findViewById(R.id.idEt)).getHint().toString());
        ((TextView) d.findViewById(R.id.nameEt)).setText("Demo User");
        ((TextView) d.findViewById(R.id.idEt)).setText("9000000001");
        d.findViewById(R.id.nextBt).performClick();
        waitForHome(w);
        assertEquals("Redeem request submitted", toast());
        assertEquals(500, profile().getInt("coin_total"));
        JSONObject t = txns().getJSONObject(0);
        // Type "0" and status "0" mark the record as a debit that is still pending.
        assertEquals("0", t.getString("type"));
        assertEquals("0", t.getString("status"));
        assertEquals("1000", t.getString("coins"));
        assertEquals("10 INR", t.getString("amount"));
        assertEquals("Demo User", t.getString("account_holder_name"));
        assertEquals("9000000001", t.getString("account_holder_id"));
    }

    @Test
    public void redeemRefusesTooFewCoinsAndEmptyFields() throws Exception {
        FragmentsActivity w = wallet();
        // Cleared so that getLatestDialog returning null below proves the refused tap opened no
        // dialog.
        ShadowDialog.reset();
        tap(w, R.id.recyclerView, 1); // 2000 coins needed, 1500 held
        assertEquals("You don't have enough won play coin to redeem", toast());
        assertNull(ShadowDialog.getLatestDialog());
        tap(w, R.id.recyclerView, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.nameEt)).setText("Demo User");
        ((TextView) d.findViewById(R.id.idEt)).setText("  ");
        // An id of only spaces counts as empty.
        d.findViewById(R.id.nextBt).performClick();
        assertEquals("Please fill all the fields", toast());
        // On a field error the dialog stays open; closing it sends nothing, so neither the
        // transactions nor the balance change.
        assertTrue(d.isShowing());
        d.findViewById(R.id.closeBt).performClick();
        assertFalse(d.isShowing());
        assertEquals(0, txns().length());
        assertEquals(1500, profile().getInt("coin_total"));
    }

    @Test
    public void blockedAccountIsRefusedEverywhere() throws Exception {
        FragmentsActivity w = wallet();
        // The claim intent for the offline plan is taken while the account is still active, so the
        // claim screen can be tried after blocking.
        tap(w, R.id.packagesRecyclerView, 4);
        Intent claimIntent = shadowOf(w).getNextStartedActivity();
        tap(w, R.id.recyclerView, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.nameEt)).setText("Demo User");
        ((TextView) d.findViewById(R.id.idEt)).setText("9000000001");
        blockDemo();
        MainActivity.isActive = "0"; // what the home screen reads from the blocked profile
        // Each entry point has its own refusal text: submitting the open redeem dialog, tapping a
        // redeem row, and tapping a plan. None of them may start an activity.
        d.findViewById(R.id.nextBt).performClick();
        assertEquals("You are not eligible to redeem play coin as your account is not active.", toast());
        tap(w, R.id.recyclerView, 0);
        assertEquals("You cant't redeem play coin. Your account isn't active.", toast());
        tap(w, R.id.packagesRecyclerView, 4);
        assertEquals("You cant't add play coin. Your account isn't active.", toast());
        assertNull(shadowOf(w).getNextStartedActivity());

        PaymentVerifictionActivity claim = start(PaymentVerifictionActivity.class, claimIntent);
        // The claim screen loads the account status on its own, so the test waits for it before
        // submitting.
        waitFor(() -> claim.accountStatus != null);
        ((TextView) claim.findViewById(R.id.transactionEt)).setText("UTR123456789");
        claim.findViewById(R.id.submitBt).performClick();
        // The refusal is shown in the remark view, not as a toast, and nothing reaches the server.
        assertEquals("You cant't add money. Your account is blocked.", text(claim, R.id.remarkTv));
        assertEquals(0, txns().length());
        assertEquals(1500, profile().getInt("coin_total"));
    }

    @Test
    public void unpaidPlansRecordNothing() throws Exception {
        FragmentsActivity w = wallet();
        tap(w, R.id.packagesRecyclerView, 0); // PayTm: checksum, then the unpaid answer
        // The unpaid PayTm answer has to show up as the status TXN_FAILURE.
        waitFor(() -> "TXN_FAILURE".equals(w.paytmStatus));

        tap(w, R.id.packagesRecyclerView, 3); // PayPal: Drop-in is cancelled
        // With DropInActivity unpaid, the Drop-in run returns a result that must record nothing.
        payPal(w);

        tap(w, R.id.packagesRecyclerView, 1);
        // With no matching app installed, plan 1 only toasts.
        assertEquals("GooglePay app not found, please install one to continue", toast());
        // A UPI app (BHIM) is installed: the plan goes to it as a upi://pay Intent; it answers cancelled.
        ComponentName bhim = new ComponentName("in.org.npci.upiapp", "in.org.npci.upiapp.Pay");
        // This filter matches a VIEW intent with a upi scheme and the default category, so the
        // package manager resolves the plan's intent to the registered activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(w.getPackageManager()).addActivityIfNotPresent(bhim);
        shadowOf(w.getPackageManager()).addIntentFilterForActivity(bhim, filter);
        tap(w, R.id.packagesRecyclerView, 2);
        ShadowActivity.IntentForResult sent = shadowOf(w).getNextStartedActivityForResult();
        // Results sent with other request codes are skipped; the test takes the one with request
        // code 0 as the UPI request.
        while (sent.requestCode != 0) {
            sent = shadowOf(w).getNextStartedActivityForResult();
        }
        // The amount and note travel as the am and tn query parameters of the upi URI: 249 for the
        // 3 Months Package.
        assertEquals("249", sent.intent.getData().getQueryParameter("am"));
        assertEquals("3 Months Package Activated", sent.intent.getData().getQueryParameter("tn"));
        // A RESULT_CANCELED with no data has to be reported as cancelled by the user.
        shadowOf(w).receiveResult(sent.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", toast());

        assertEquals(0, txns().length());
        // The server returns the string "null" for an unset expiry, so no plan was granted.
        assertEquals("null", profile().getString("expire_date"));
    }

    @Test
    public void paytmChecksumErrorStatusIsTold() {
        FragmentsActivity w = wallet();
        // Takes the running HttpServer by reflection and answers /generateChecksum.php with status
        // 500 and no body (length -1).
        HttpServer s = ReflectionHelpers.getStaticField(RewardServer.class, "server");
        s.createContext("/generateChecksum.php", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        try {
            tap(w, R.id.packagesRecyclerView, 0);
            waitFor(() -> "Transaction failed.Please try again".equals(toast()));
            // A failed checksum must show the toast and leave paytmStatus unset, since no payment
            // status was ever received.
            assertNull(w.paytmStatus);
        } finally {
            // The override is removed in finally, so the checksum path's normal handling returns
            // even when an assertion fails.
            s.removeContext("/generateChecksum.php");
        }
    }

    /** Runs the Drop-in screen the wallet started and hands its answer back. */
    private static void payPal(FragmentsActivity w) {
        // The Drop-in request has to carry the wallet's client token, read from field b of the
        // parcelable extra.
        ShadowActivity.IntentForResult sent = shadowOf(w).getNextStartedActivityForResult();
        assertEquals("sandbox_stub_client_token", ((c.d.a.i0.b_2) sent.intent
                .getParcelableExtra("com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST")).b);
        // The Drop-in screen runs to completion, and its result code and intent are handed back to
        // the wallet as the answer to its request.
        DropInActivity dropIn = Robolectric.buildActivity(DropInActivity.class, sent.intent).setup().get();
        shadowOf(w).receiveResult(sent.intent, shadowOf(dropIn).getResultCode(), shadowOf(dropIn).getResultIntent());
    }

    @Test
    public void paidPaytmRecordsPurchaseAndSubscriptionStaysInForce() throws Exception {
        // Set before the wallet opens, so the PayTm answer for plan 0 comes back paid.
        c.m.a.d_2.setPaid(true);
        FragmentsActivity w = wallet();
        tap(w, R.id.packagesRecyclerView, 0);
        waitForHome(w);
        JSONObject t = txns().getJSONObject(0);
        // Type "1" is a credit record; the amount and remark come from the 1 Month plan.
        assertEquals("1", t.getString("type"));
        assertEquals("99 INR", t.getString("amount"));
        assertEquals("PayTm", t.getString("wallet"));
        assertEquals("1 Month Package Activated", t.getString("remark"));
        String expiry = profile().getString("expire_date");
        // The expiry has to be today plus one month as an ISO date.
        assertEquals(java.time.LocalDate.now().plusMonths(1).toString(), expiry);

        // A second wallet() logs in and opens the wallet again, so the expiry shown is read fresh
        // from the server.
        FragmentsActivity again = wallet();
        waitFor(() -> expiry.equals(text(again, R.id.expireDateTv)));
        tap(again, R.id.packagesRecyclerView, 4);
        // Once subscribed, even the offline plan is refused with a toast, starts no claim screen,
        // and adds no record.
        assertEquals("This account already subscribed.", toast());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, txns().length());
    }

    @Test
    public void paidPayPalRecordsPurchase() throws Exception {
        DropInActivity.setPaid(true);
        FragmentsActivity w = wallet();
        // The token has to be present before tapping, because the Drop-in request carries it.
        waitFor(() -> w.token != null);
        tap(w, R.id.packagesRecyclerView, 3);
        payPal(w);
        waitForHome(w);
        assertEquals("PayPal", txns().getJSONObject(0).getString("wallet"));
        // Plan 3 grants six months.
        assertEquals(java.time.LocalDate.now().plusMonths(6).toString(), profile().getString("expire_date"));
    }

    @Test
    public void transactionsListAndDetails() {
        // Seeds three records in order: a redeem, a spin-wheel credit, and a money claim. The list
        // shows them newest first.
        server("add_transaction", "username", "demo", "order_id", "17", "amount", "10 INR", "coins", "1000",
                "wallet", "PayTm", "remark", "Redeem From PayTm", "type", "0",
                "account_holder_name", "Demo User", "account_holder_id", "9000000001");
        server("add_spin_wheel", "username", "demo", "coins", "20");
        server("add_money", "username", "demo", "transaction_id", "UTR123456789", "validity", "12",
                "amount", "899 INR", "method", "Bank Transfer", "note", "Bank Transfer Offline Paid");
        FragmentsActivity w = wallet();
        ViewGroup rows = list(w, R.id.txnListRecyclerView);
        // Exactly three rows are expected, so the rows indexed below are the three seeded records.
        waitFor(() -> rows.getChildCount() == 3);
        // newest first: the claim (money credit, pending), the spin (coins credit), the redeem (money debit)
        View claim = rows.getChildAt(0), spin = rows.getChildAt(1), redeem = rows.getChildAt(2);
        // The date view shows on the first row but is hidden on the second.
        assertEquals(View.VISIBLE, claim.findViewById(R.id.date).getVisibility());
        assertEquals(View.GONE, spin.findViewById(R.id.date).getVisibility());
        // The labels expected are PCCR3 for the claim and PCDB1 for the redeem, not the order_id
        // 17 sent with the redeem.
        assertEquals("#id : PCCR3", text(claim, R.id.tnType));
        assertEquals("+ 899 INR", text(claim, R.id.amount));
        assertEquals("Pending", text(claim, R.id.statusName));
        assertEquals("+ 20", text(spin, R.id.coin));
        // A coin credit shows its coins with a plus sign, and its amount view is hidden.
        assertEquals(View.GONE, spin.findViewById(R.id.amount).getVisibility());
        assertEquals("Success", text(spin, R.id.statusName));
        assertEquals("#id : PCDB1", text(redeem, R.id.tnType));
        assertEquals("- 10 INR", text(redeem, R.id.amount));

        // Tapping a row opens a details dialog; for the redeem, it lists the holder, the order id,
        // the Debit mode and the remark.
        redeem.findViewById(R.id.SingleItem).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Demo User", text(d.getWindow().getDecorView(), R.id.holderNameValue));
        assertEquals("9000000001", text(d.getWindow().getDecorView(), R.id.holderIdValue));
        assertEquals("PCDB1", text(d.getWindow().getDecorView(), R.id.orderIdValue));
        assertEquals("Debit", text(d.getWindow().getDecorView(), R.id.modeValue));
        assertEquals("Redeem From PayTm", text(d.getWindow().getDecorView(), R.id.remarkValue));
        d.findViewById(R.id.okay).performClick();
        assertFalse(d.isShowing());

        // The claim's dialog shows the validity in months and hides the coins and holder-name
        // rows.
        claim.findViewById(R.id.SingleItem).performClick();
        View c = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("12 Months", text(c, R.id.validityValue));
        assertEquals(View.GONE, c.findViewById(R.id.coinsValue).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.holderNameValue).getVisibility());
        assertEquals("Credit", text(c, R.id.modeValue));
    }

    @Test
    public void creditDetailsShowHolderNameAndIdInTheirRows() {
        FragmentsActivity w = wallet();
        // Called directly with positional arguments. With these values the dialog must read PCCR5
        // and Rejected, show the holder name and id in their own rows, and hide the validity row.
        w.showTransactionDetails("5", "Demo User", "9000000001", "PayTm", "2024-05-01", "null", "10 INR", "1", "2",
                "Refund", "0");
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Demo User", text(d, R.id.holderNameValue));
        assertEquals("9000000001", text(d, R.id.holderIdValue));
        assertEquals("PCCR5", text(d, R.id.orderIdValue));
        assertEquals("Rejected", text(d, R.id.statusValue));
        assertEquals(View.GONE, d.findViewById(R.id.validityValue).getVisibility());
    }

    /** The offline plan opens the payment-claim screen with the plan's details. */
    private static PaymentVerifictionActivity claimScreen() {
        FragmentsActivity w = wallet();
        tap(w, R.id.packagesRecyclerView, 4);
        // The offline plan is the last row, index 4, and its intent starts the claim screen.
        return start(PaymentVerifictionActivity.class, shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void paymentClaimRecordsPendingClaim() throws Exception {
        PaymentVerifictionActivity claim = claimScreen();
        assertEquals("Bank Transfer", text(claim, R.id.accountNameTv));
        // The claim screen shows the bank account details and fills in the plan's price.
        assertEquals("A/C 000111222333, IFSC EXMP0000001", text(claim, R.id.accountIdTv));
        assertEquals("899 INR", text(claim, R.id.amountEt));
        ((TextView) claim.findViewById(R.id.transactionEt)).setText("UTR123456789");
        claim.findViewById(R.id.submitBt).performClick();
        waitForHome(claim);
        assertEquals("Payment submitted for verification", toast());
        JSONObject t = txns().getJSONObject(0);
        // The claim is recorded as pending with its UTR as payment_id and a 12-month validity. The
        // expiry stays "null" until it is verified.
        assertEquals("0", t.getString("status"));
        assertEquals("UTR123456789", t.getString("payment_id"));
        assertEquals("12", t.getString("validity"));
        assertEquals("null", profile().getString("expire_date"));
    }

    @Test
    public void paymentClaimNeedsElevenToTwentyNineCharacters() throws Exception {
        PaymentVerifictionActivity claim = claimScreen();
        // Lengths 10 and 30 fall outside the accepted range: each must show the error and leave
        // the submit button enabled for another try.
        for (String number : new String[] {"U".repeat(10), "U".repeat(30)}) {
            ((TextView) claim.findViewById(R.id.transactionEt)).setText(number);
            claim.findViewById(R.id.submitBt).performClick();
            // The input is passed as the assertion message, so a failure names the length that
            // broke.
            assertEquals(number, "Please Enter Valid Transaction Number", text(claim, R.id.remarkTv));
            assertTrue(claim.submitButton.isEnabled());
        }
        // Lengths 11 and 29 are the accepted bounds. Each must reach home and become the newest
        // record, two records in all.
        for (String number : new String[] {"U".repeat(11), "V".repeat(29)}) {
            ((TextView) claim.findViewById(R.id.transactionEt)).setText(number);
            claim.findViewById(R.id.submitBt).performClick();
            waitForHome(claim);
            assertEquals(number, txns().getJSONObject(0).getString("payment_id"));
        }
        assertEquals(2, txns().length());
    }
}
