/*
 * Checks registration through the plain form and through Google or Facebook sign-up, which opens a
 * phone sheet, can apply a promo code and ends on OTPActivity. registerPlain fills and sends the
 * form and returns the message of the dialog that follows the progress dialog. googleSheet sets
 * system properties for the account, returns a sign-in result and expects the phone sheet;
 * submitPhone sends a number and returns the intent it fired. enterCode reads the latest code
 * logged under FirebaseAuth and types it, or a different one, into six boxes.
 */
package com.fentevan.canyoufastercash;

import static com.fentevan.canyoufastercash.LoginTest.next;
import static com.fentevan.canyoufastercash.LoginTest.shows;
import static com.fentevan.canyoufastercash.LoginTest.type;
import static com.fentevan.canyoufastercash.LoginTest.urls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.OTPActivity;
import com.fentevan.canyoufastercash.activity.RegisterActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Registration: the plain form, and Google or Facebook sign-up with phone, promo code and OTP. */
public class RegisterTest extends AppTestBase {

    @Before
    public void deviceId() { // a device has one; the plain form sends it
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void signOut() {
        // A LoginTest is made only to run its clean-up, so both classes sign out the same way.
        new LoginTest().signOut();
    }

    /** Fills the plain form, sends it and answers the note dialog's message. */
    private static String registerPlain(RegisterActivity reg, String username) {
        type(reg, R.id.nameEt, "Nina Park");
        type(reg, R.id.usernameEt, username);
        type(reg, R.id.emailEt, username + "@example.com");
        type(reg, R.id.passEt, "nina12345");
        // The dialog showing before the click is kept so the wait ends only on a new one;
        // ProgressDialog is an AlertDialog that appears first, so it is skipped.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        reg.findViewById(R.id.registerBt).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Opens RegisterActivity and signs up with the Google stand-in's account: the phone sheet opens. */
    private static RegisterActivity googleSheet() {
        // Set before the activity starts and before the tap, so the sign-in sees this account.
        System.setProperty("signin.google.id", "g-9");
        System.setProperty("signin.google.email", "gina@example.com");
        System.setProperty("signin.google.name", "Gina Lee");
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        reg.findViewById(R.id.btnGoogle).performClick();
        Intent signIn = shadowOf(reg).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // An empty RESULT_OK intent is enough here, since the account comes from the properties;
        // the phone sheet must then be showing.
        shadowOf(reg).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertTrue(reg.bottomSheetDialog.isShowing());
        return reg;
    }

    private static Intent submitPhone(RegisterActivity reg, String phone) {
        reg.phoneEditText.setText(phone);
        reg.submitCard.performClick();
        // The next activity doesn't start on the click itself, so the test polls for it before
        // taking it.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        return shadowOf(reg).getNextStartedActivity();
    }

    /** Types a code into the OTP boxes and sends it; the phone-auth stand-in's code is in the log. */
    private static void enterCode(OTPActivity otp, boolean right) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        // Keeps the six digits after ": " and before the next space, e.g. "code: 123456 sent"
        // gives "123456"; a line with no match is kept whole.
        String code = logs.get(logs.size() - 1).msg.replaceAll(".*: (\\d{6}) .*", "$1");
        if (!right) {
            // A wrong code is one sure to differ: 000000, or 111111 when the real code is 000000.
            code = code.equals("000000") ? "111111" : "000000";
        }
        EditText[] boxes = {otp.otpInput1, otp.otpInput2, otp.otpInput3, otp.otpInput4, otp.otpInput5, otp.otpInput6};
        // One digit per box; a code shorter than six characters makes substring throw.
        for (int i = 0; i < 6; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.card_submit_code).performClick();
    }

    @Test
    public void plainFormRegistersAndOkOpensLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.link_signup).performClick();
        RegisterActivity reg = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("Registration successful", registerPlain(reg, "nina"));
        // The dialog's OK button is what opens the login screen, checked by next(reg).
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(reg));
        assertTrue(server("user_login", "username", "nina", "password", "nina12345").contains("Login successful"));
    }

    @Test
    public void plainFormShowsServerRefusalAndWorksWithWifiOff() {
        ((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        assertEquals("Username already registered", registerPlain(reg, "demo"));
        assertEquals("Registration successful", registerPlain(reg, "nina"));
    }

    @Test
    public void plainFormFaultyReplyClosesTheDialogWithAMessage() {
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        // Pointing the form at get_slider makes the reply a different shape, which the activity
        // must handle with a toast.
        reg.registerUrl = Config.BASE_URL + "get_slider/?access_key=" + Config.ACCESS_KEY; // a reply of another shape
        type(reg, R.id.usernameEt, "nina");
        reg.findViewById(R.id.registerBt).performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // progressDialog is static, and null here shows the failure path dismissed and cleared it.
        assertNull(RegisterActivity.progressDialog);
    }

    @Test
    public void linkWithoutDeepLinkOpensTheFormEmpty() {
        // The dynamic-link extra holds bytes of a parcel with only a null string, so there is no
        // deep link and the code field stays empty.
        Parcel noLink = Parcel.obtain();
        noLink.writeString(null);
        RegisterActivity reg = start(RegisterActivity.class,
                new Intent().putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", noLink.marshall()));
        assertEquals("", ((EditText) reg.findViewById(R.id.codeEt)).getText().toString());
    }

    @Test
    public void sharedReferralLinkOpensRegistrationWithTheCodeThatCreditsItsOwner() {
        registerPlain(start(RegisterActivity.class, new Intent()), "nina");
        logIn("nina", "nina12345");
        MainActivity home = start(MainActivity.class, new Intent());
        // Sharing waits for home.username, set once home has loaded the user.
        waitFor(() -> home.username != null);
        home.shareIv.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        String shared = shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // Keeps the digits after "coin_total":, e.g. a reply with "coin_total":10, gives "10".
        String before = server("user_profile", "username", "nina").replaceAll(".*\"coin_total\":(\\d+).*", "$1");

        // Resolving the shared link as a browsable VIEW intent checks that the package manager
        // routes it to RegisterActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(shared)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = context().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(RegisterActivity.class.getName(), opens.activityInfo.name);
        RegisterActivity reg = start(RegisterActivity.class, link.setClassName(context(), opens.activityInfo.name));
        assertEquals("nina", ((EditText) reg.findViewById(R.id.codeEt)).getText().toString());
        registerPlain(reg, "omar");
        // omar registering with nina's code credits nina one refer bonus of 5.
        assertTrue(server("user_profile", "username", "nina").contains("\"coin_total\":" + (Integer.parseInt(before) + 5)));
    }

    @Test
    public void googleSignUpWithPromoCodeRegistersAfterOtp() {
        RegisterActivity reg = googleSheet();
        // Taken before the sheet's steps so the check below covers every request they send.
        List<String> urls = urls();
        reg.couponEditText.setText("demo");
        reg.applyCouponText.performClick();
        waitFor(() -> shows(reg, "Promo code applied"));
        assertEquals(View.VISIBLE, reg.removeCouponIcon.getVisibility());
        assertEquals(View.GONE, reg.applyCouponCard.getVisibility());

        OTPActivity otp = start(OTPActivity.class, submitPhone(reg, "9000000009"));
        assertTrue(shows(otp, "9000000009"));
        enterCode(otp, true);
        assertEquals(LoginActivity.class.getName(), next(otp));
        assertFalse(urls.toString().contains("password")); // the form goes in the body
        assertTrue(server("user_login", "username", "gina", "social_id", "g-9").contains("Login successful"));
        // demo's 1500 seed coins plus one refer bonus of 5 for the applied promo code.
        assertTrue(server("user_profile", "username", "demo").contains("\"coin_total\":1505"));
    }

    @Test
    public void facebookSignUpSendsItsAccountToOtp() {
        System.setProperty("signin.facebook.id", "fb-5");
        System.setProperty("signin.facebook.email", "fay@example.com");
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        reg.findViewById(R.id.btnFb).performClick();
        waitFor(() -> reg.bottomSheetDialog != null);
        Intent otp = submitPhone(reg, "9000000008");
        // "fay" matches the part of the email before @, pass carries the account id, and +91 is
        // the country code sent.
        assertEquals("fay", otp.getStringExtra("uname"));
        assertEquals("fb-5", otp.getStringExtra("pass"));
        assertEquals("+91", otp.getStringExtra("ccode"));
    }

    @Test
    public void phoneSheetChecksPhoneAndPromoCode() {
        RegisterActivity reg = googleSheet();
        reg.submitCard.performClick();
        // An empty number gets the length message before anything is sent.
        assertTrue(shows(reg, "Mobile Number should be of 8 to 13 Digits"));

        reg.couponEditText.setText("nobody");
        reg.applyCouponText.performClick();
        waitFor(() -> shows(reg, "Invalid promo code"));
        // A refused promo code clears the field.
        assertEquals("", reg.couponEditText.getText().toString());
        reg.couponEditText.setText("demo");
        reg.applyCouponText.performClick();
        waitFor(() -> reg.removeCouponIcon.getVisibility() == View.VISIBLE);
        reg.removeCouponIcon.performClick();
        assertEquals(View.VISIBLE, reg.applyCouponCard.getVisibility());
        // Removing the code brings the apply card back and resets promoCode to an empty string.
        assertEquals("", reg.promoCode);

        reg.phoneEditText.setText("9000000001");
        reg.submitCard.performClick();
        // 9000000001 is demo's phone, so the server refuses it and no OTP screen starts.
        waitFor(() -> shows(reg, "Phone number already registered"));
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void wrongOtpIsRefusedAndResendSendsANewCode() {
        Intent extras = new Intent().putExtra("tag", "regulerSignUp").putExtra("uname", "gina")
                .putExtra("email", "gina@example.com").putExtra("ccode", "+91").putExtra("phone", "9000000009")
                .putExtra("pass", "g-9").putExtra("rcode", "");
        OTPActivity otp = start(OTPActivity.class, extras);
        enterCode(otp, false);
        waitFor(() -> shows(otp, "verification code entered was invalid."));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // A refused code creates no account.
        assertTrue(server("user_profile", "username", "gina").contains("User not found"));

        String firstId = otp.verificationId;
        otp.resendText.performClick();
        // Waiting for a new verificationId means the resent code has arrived and been logged, so
        // enterCode reads that code and not the first.
        waitFor(() -> !firstId.equals(otp.verificationId));
        enterCode(otp, true);
        assertEquals(LoginActivity.class.getName(), next(otp));
    }
}
