/*
 * Exercises LoginActivity against the test server: username and password login, its failure paths,
 * and Google or Facebook sign-in with an account supplied through signin.<service>.id and .email
 * system properties. A success is checked by the next activity started and by what SessionManager
 * stored; a failure by a text found anywhere in the window, no started activity and IsLoggedIn
 * staying false. The static helpers are public so other tests can share them.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.LoginResponseListener;
import app.network.VolleySingleton;
import app.session.SessionManager;

import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: by username and password, and by Google or Facebook (the sign-in stand-ins' account). */
public class LoginTest extends AppTestBase {

    /**
     * System properties outlive a test in the same JVM, so every signin key a test may set is
     * cleared after each one; c.f.a_2.a(null) is reset for the same reason.
     */
    @After
    public void signOut() {
        for (String key : "google.id google.email google.name facebook.id facebook.email".split(" ")) {
            System.clearProperty("signin." + key);
        }
        c.f.a_2.a(null);
    }

    /** Whether a view in the activity's window shows this text (a snackbar's, say). */
    public static boolean shows(Activity activity, String text) {
        // Starts from the decor view so texts outside the content layout, such as a snackbar's,
        // are found.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; a partial match
     * does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String next(Activity activity) {
        // The login answer arrives asynchronously, so it waits for an intent before consuming it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The URLs of the requests that the app queues from now on. */
    public static List<String> urls() {
        // Synchronized because Volley calls the listener from its own threads while the test reads
        // on the main thread; a request's URL is added once per event, so it may appear several
        // times.
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        VolleySingleton.getInstance(context()).requestQueue.addRequestEventListener((request, event) -> urls.add(request.getUrl()));
        return urls;
    }

    private static String session(String key) {
        return new SessionManager(context()).getUserDetails().get(key);
    }

    /** Signs in with a sign-in stand-in's account (none when id is null); Google answers through onActivityResult. */
    private static LoginActivity social(String service, String id, String email) {
        // With a null id no properties are set, so the sign-in finds no account.
        if (id != null) {
            System.setProperty("signin." + service + ".id", id);
            System.setProperty("signin." + service + ".email", email);
        }
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(service.equals("google") ? R.id.btnGoogle : R.id.btnFb).performClick();
        if (service.equals("google")) {
            // Google sign-in is started for a result; the pending intent is consumed here and
            // RESULT_OK is fed back through onActivityResult, so next() later sees only what
            // follows the sign-in.
            shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        }
        return login;
    }

    @Test
    public void passwordLoginOpensHomeAndKeepsSession() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Attached after the screen starts, so only requests from the login onward are recorded.
        List<String> urls = urls();
        type(login, R.id.user_name, "demo");
        type(login, R.id.user_pass, "demo12345");
        login.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity.class.getName(), next(login));
        assertFalse(urls.toString().contains("password")); // the password goes in the body
        assertEquals("demo", session("username"));
        // A new splash screen finds the saved session and goes straight to the home screen.
        assertEquals(MainActivity.class.getName(), next(start(SplashActivity.class, new Intent())));
    }

    @Test
    public void wrongOrMissingPasswordGivesNoSession() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.button2).performClick();
        // Empty fields are refused with a toast before any request.
        assertEquals("Please enter your username and password.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.user_name, "demo");
        type(login, R.id.user_pass, "wrong-pass");
        login.findViewById(R.id.button2).performClick();
        waitFor(() -> shows(login, "Invalid username or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(context()).preferences.getBoolean("IsLoggedIn", false));

        LoginActivity byEmail = start(LoginActivity.class, new Intent());
        type(byEmail, R.id.user_name, "demo@example.com"); // users sign in by username only
        type(byEmail, R.id.user_pass, "demo12345");
        byEmail.findViewById(R.id.button2).performClick();
        waitFor(() -> shows(byEmail, "Invalid username or password"));
        assertNull(shadowOf(byEmail).getNextStartedActivity());
    }

    @Test
    public void googleSignInOpensHome() {
        // The account's password is the Google id, which is how a social sign-in matches it and
        // what the session keeps.
        server("user_register", "username", "gina", "email", "gina@example.com", "password", "g-1", "phone_no", "9000000002");
        LoginActivity login = social("google", "g-1", "gina@example.com");
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("gina", session("username"));
        assertEquals("g-1", session("password"));
    }

    @Test
    public void facebookSignInOpensHome() {
        server("user_register", "username", "fred", "email", "fred@example.com", "password", "fb-7", "phone_no", "9000000003");
        LoginActivity login = social("facebook", "fb-7", "fred@example.com");
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("fb-7", session("password"));
    }

    @Test
    public void socialSignInWithoutAccountOrWithAnotherIdSignsNothingIn() {
        LoginActivity login = social("google", null, null);
        login.findViewById(R.id.btnFb).performClick();
        // A Facebook tap with no account configured counts as cancelled.
        assertEquals("cancel to Login Facebook", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // a signed-up account is bound to its own social id
        server("user_register", "username", "gina", "email", "gina@example.com", "password", "g-1", "phone_no", "9000000002");
        // The same email with a different id is refused, since the password the server holds is
        // g-1.
        LoginActivity other = social("google", "g-2", "gina@example.com");
        waitFor(() -> shows(other, "Invalid username or password"));
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(new SessionManager(context()).preferences.getBoolean("IsLoggedIn", false));

        // The listener is fed a non-JSON answer by hand, which must be reported instead of
        // crashing.
        new LoginResponseListener(other, "g-2").onResponse("<html>"); // an answer that is no JSON is told
        assertTrue(shows(other, "Something went wrong"));
    }
}
