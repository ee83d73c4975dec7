/*
 * Tests the More screen that the home drawer opens with show=more: its notifications switch, its
 * six information rows and the feedback form. more() always logs in, starts a new home screen and
 * follows the nav_more click into FragmentsActivity. open() taps a row and then starts whatever
 * activity that row asked for. It fires the WebView page-load callbacks between create and start,
 * so a screen's loading logic has run before the assertions. The PAGES table drives both page
 * tests: for each row, the server is seeded or emptied under "page." plus the row's key, and the
 * test checks the screen, its title, the HTML and the toasts.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.fentevan.canyoufastercash.activity.AboutUsActivity;
import com.fentevan.canyoufastercash.activity.ContactUsActivity;
import com.fentevan.canyoufastercash.activity.FeedbackActivity;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.HowItWorksActivity;
import com.fentevan.canyoufastercash.activity.InstructionActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.PrivacyPolicyActivity;
import com.fentevan.canyoufastercash.activity.TermsConditionActivity;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import c.k.p1;
import rewardserver.RewardServer;

/** The "More" screen (drawer: show=more): notifications switch, info pages, feedback. */
public class SettingsTest extends AppTestBase {

    // Row, screen it opens, seed key of its HTML, title.
    private static final Object[][] PAGES = {
            {R.id.aboutLL, AboutUsActivity.class, "about", "About Us"},
            {R.id.worksLL, HowItWorksActivity.class, "works", "How It Works"},
            {R.id.instructionLL, InstructionActivity.class, "instruction", "Instructions"},
            {R.id.contactLL, ContactUsActivity.class, "contact", "Contact Us"},
            {R.id.privacyLL, PrivacyPolicyActivity.class, "privacy", "Privacy Policy"},
            {R.id.termsLL, TermsConditionActivity.class, "terms", "Terms & Conditions"},
    };

    /** Opens More from the home screen's drawer. */
    private static FragmentsActivity more() {
        // Every call logs in again and builds a fresh home screen and More screen, so a second
        // call inside one test gets a newly created switch that has to read the saved choice
        // rather than keep in-memory state.
        logIn("demo", "demo12345");
        MainActivity home = start(MainActivity.class, new Intent());
        home.findViewById(R.id.nav_more).performClick();
        // getNextStartedActivity consumes the drawer's intent; the same intent, with its show
        // extra, is then used to start FragmentsActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("more", intent.getStringExtra("show"));
        return start(FragmentsActivity.class, intent);
    }

    /** Taps a row of the More screen and starts the screen it asks for; its WebView's pages load. */
    private static Activity open(FragmentsActivity more, int row) {
        // The click only queues an intent on the More screen's shadow; nothing is started until
        // the code below builds the activity.
        more.findViewById(row).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        try {
            // The target class is loaded by the name in the intent's component, so one code path
            // can start every row's screen; only create() runs here, so the views exist but the
            // activity is not yet started.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
            WebView web = screen.get().findViewById(R.id.webView);
            // Screens with no R.id.webView view skip the page callbacks and go straight through
            // the lifecycle.
            if (web != null) {
                // Robolectric replays a successful load through the WebView's client while the
                // activity is only created, so whatever that client does when a page finishes has
                // already run when the test waits for the progress bar.
                shadowOf(web).performSuccessfulPageLoadClientCallbacks();
            }
            // The lifecycle is driven in platform order: start, postCreate, resume, then visible.
            return screen.start().postCreate(null).resume().visible().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion instead of forcing
            // callers to declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The page HTML arrives after an asynchronous server request, so this waits until
     * loadDataWithBaseURL has been called and then returns the exact data string that was passed.
     */
    private static String shown(Activity page) {
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Looks only at the direct children of android.R.id.content. If several SnackbarLayouts are
     * present, the last one wins; it returns null when there is none.
     */
    private static String snack(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        String text = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v instanceof Snackbar.SnackbarLayout) {
                // The message is read from the layout's first child, taken as a TextView.
                text = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
            }
        }
        return text;
    }

    @Test
    public void notificationSwitchKeepsChoiceAcrossRestart() {
        // The static flag starts true, so the freshly opened switch has to show checked.
        p1.subscribed = true;
        Switch toggle = more().findViewById(R.id.switch_notification);
        assertTrue(toggle.isChecked());
        // A single click has to clear both p1.subscribed and the "notification" key in the
        // "Settings" preferences. The read defaults to true, so a missing key would fail the
        // assertion.
        toggle.performClick();
        assertFalse(p1.subscribed);
        assertFalse(context().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("notification", true));
        // A second More screen is built from scratch; it may show unchecked only if the choice was
        // saved.
        toggle = more().findViewById(R.id.switch_notification);
        assertFalse(toggle.isChecked());
        // Switching back on must set the flag again.
        toggle.performClick();
        assertTrue(p1.subscribed);
    }

    @Test
    public void eachInfoRowShowsItsPage() {
        FragmentsActivity more = more();
        for (Object[] page : PAGES) {
            // For example, the about row gets <p style="color:#333">about 100%</p>. The quotes and
            // percent sign check that the WebView receives the server's string unchanged.
            String html = "<p style=\"color:#333\">" + page[2] + " 100%</p>";
            RewardServer.set("page." + page[2], html);
            Activity screen = open(more, (Integer) page[0]);
            assertEquals(page[1], screen.getClass());
            // The title is read from the framework action bar, not from a toolbar view.
            assertEquals(page[3], screen.getActionBar().getTitle().toString());
            assertEquals(html, shown(screen));
            // The progress bar has to be hidden once the page has loaded.
            waitFor(() -> screen.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        }
    }

    @Test
    public void missingPageOrOfflineShowsToastAndNoPage() {
        FragmentsActivity more = more();
        for (Object[] page : PAGES) {
            // A null value leaves the page missing on the server, so each row must toast
            // "Something went wrong" and load nothing.
            RewardServer.set("page." + page[2], null);
            // The toast is cleared before each row so the previous row's toast cannot satisfy the
            // wait.
            ShadowToast.reset();
            Activity screen = open(more, (Integer) page[0]);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
        }
        // With no connection, the toast is checked without waiting, so it has to be shown before
        // open() returns.
        offline();
        for (Object[] page : PAGES) {
            ShadowToast.reset();
            open(more, (Integer) page[0]);
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Fills the fields in a fixed order: first name, last name, email, phone, message. Then it
     * presses send, so each call submits the form once.
     */
    private static void fill(Activity feedback, String first, String last, String email, String phone, String message) {
        int[] ids = {R.id.edtFirstName, R.id.edtLastName, R.id.edtEmailId, R.id.edtPhoneNo, R.id.edtMessage};
        String[] values = {first, last, email, phone, message};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) feedback.findViewById(ids[i])).setText(values[i]);
        }
        feedback.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void feedbackHandsTheMailToAMailApp() {
        FeedbackActivity feedback = (FeedbackActivity) open(more(), R.id.feedbackLL);
        // The spaces around the first name test trimming: the subject expected below is the two
        // names joined by one space.
        fill(feedback, " Anna ", "O'Neil", "anna@example.org", "9876543210", "The spin wheel stopped twice today.");
        waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Anna O'Neil", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body has to be the phone number, a blank line, the message, a blank line, and a
        // "Reply to:" line with the email.
        assertEquals("9876543210\n\nThe spin wheel stopped twice today.\n\nReply to: anna@example.org",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // After the hand-off, the form has to be emptied.
        assertEquals("", ((EditText) feedback.findViewById(R.id.edtMessage)).getText().toString());
        assertEquals("", ((EditText) feedback.findViewById(R.id.edtFirstName)).getText().toString());
    }

    @Test
    public void feedbackChecksEachFieldInOrder() {
        // Started directly with an empty intent; the More screen is not needed to check
        // validation.
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        String[] good = {"Ann", "Lee", "a@b.org", "9876543210", "At least twenty chars"};
        // Each bad value fails one rule: a digit in the first name, an empty last name, an email
        // with no dot after the @, an 11-digit phone, and a 19-character message.
        String[] bad = {"Ann3", "", "a@b", "98765432101", "Nineteen characters"};
        String[] messages = {"Please Enter Valid First Name", "Please Enter Valid Last  Name", "Please Enter Valid Email Address",
                "Please Enter Valid Phone Number", "Please Input At Least 20 Character In Message Field"};
        // In round i, fields before i are good and the rest are bad, so the first invalid field is
        // i. For example, at i=2 the names pass and the email "a@b" fails; the email message is
        // expected even though the phone and message are bad too, which pins the order of the
        // checks.
        for (int i = 0; i < 5; i++) {
            String[] v = new String[5];
            for (int j = 0; j < 5; j++) {
                v[j] = j < i ? good[j] : bad[j];
            }
            fill(feedback, v[0], v[1], v[2], v[3], v[4]);
            assertEquals(messages[i], snack(feedback));
            // The message field is always bad in every round (j=4 is never below i), and it has to
            // keep its text, so a failed check must not clear the form.
            assertEquals(bad[4], ((EditText) feedback.findViewById(R.id.edtMessage)).getText().toString());
        }
        // Runs any work posted to the main looper before checking that no mail intent was ever
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
