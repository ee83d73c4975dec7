/*
 * Drives the password screens through Robolectric and checks what each shows and what the server
 * or session holds afterwards. forgotten goes from the login link to the forgotten-password screen
 * and sends an email, and change fills the three fields of the change-password screen and taps its
 * button. Neither helper waits, so each test waits on a toast, a message or the screen finishing.
 * signOut runs after every test and undoes the a_2.a call that one test makes.
 */
package com.fentevan.canyoufastercash;

import static com.fentevan.canyoufastercash.LoginTest.next;
import static com.fentevan.canyoufastercash.LoginTest.shows;
import static com.fentevan.canyoufastercash.LoginTest.type;
import static com.fentevan.canyoufastercash.LoginTest.urls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.session.SessionManager;

import com.fentevan.canyoufastercash.activity.ForgetPasswordActivity;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.ResetPasswordActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Passwords: the forgotten-password mail and the change of password of a logged-in user. */
public class PasswordTest extends AppTestBase {

    /**
     * Passes null to a_2.a after every test, undoing the call in
     * passwordChangeChecksItsFieldsAndAccount, so the next test doesn't start with that value set.
     */
    @After
    public void signOut() {
        c.f.a_2.a(null);
    }

    /**
     * Taps the forgotten link on a fresh login screen and starts ForgetPasswordActivity with the
     * very intent that tap fired, so any extras the link adds are kept; the email is sent but its
     * answer isn't awaited.
     */
    private static ForgetPasswordActivity forgotten(String email) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.link_forget).performClick();
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(screen, R.id.emailEt, email);
        screen.findViewById(R.id.sendTv).performClick();
        return screen;
    }

    /**
     * Overwrites all three fields on every call, so earlier values never carry into a later
     * attempt.
     */
    private static void change(ResetPasswordActivity screen, String old, String password, String confirm) {
        type(screen, R.id.edtOldPassword, old);
        type(screen, R.id.edtNewPassword, password);
        type(screen, R.id.edtConfirmPassword, confirm);
        screen.findViewById(R.id.btnChange).performClick();
    }

    @Test
    public void forgottenPasswordMailIsSent() {
        ForgetPasswordActivity screen = forgotten("demo@example.com");
        // Finishing the screen marks the reply's arrival; the toast is read only after that.
        waitFor(screen::isFinishing);
        assertEquals("Password reset instructions have been sent to demo@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordNeedsAnEmailTheServerKnows() {
        // The toast is read with no waitFor, so the empty-email check must run on the click
        // itself.
        ForgetPasswordActivity screen = forgotten("");
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        // An address without @ gets past the click's check and is answered "Email not registered",
        // and the screen stays open for another try.
        type(screen, R.id.emailEt, "demo.example.com");
        screen.findViewById(R.id.sendTv).performClick();
        waitFor(() -> "Email not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void passwordChangedFromTheProfileLogsIn() {
        logIn("demo", "demo12345");
        MainActivity home = start(MainActivity.class, new Intent());
        home.findViewById(R.id.nav_my_profile).performClick();
        FragmentsActivity profile = start(FragmentsActivity.class, shadowOf(home).getNextStartedActivity());
        profile.findViewById(R.id.changePasswordBtn).performClick();
        ResetPasswordActivity screen = start(ResetPasswordActivity.class, shadowOf(profile).getNextStartedActivity());
        // Taken before the change so that the check below covers the requests the change sends.
        List<String> urls = urls();
        change(screen, "demo12345", "newpass99", "newpass99");
        waitFor(screen::isFinishing);
        assertEquals("Your password has been updated successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(urls.toString().contains("newpass99")); // the password goes in the body
        // the session keeps the new password, which the next change asks for
        assertEquals("newpass99", new SessionManager(context()).getUserDetails().get("password"));

        // The login screen that logoutUser starts is taken from the password screen's shadow;
        // logging in there with the new password and landing on MainActivity shows the server
        // accepted it.
        new SessionManager(context()).logoutUser(); // opens the login screen
        LoginActivity login = start(LoginActivity.class, shadowOf(screen).getNextStartedActivity());
        type(login, R.id.user_name, "demo");
        type(login, R.id.user_pass, "newpass99");
        login.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void passwordChangeChecksItsFieldsAndAccount() {
        logIn("demo", "demo12345");
        ResetPasswordActivity screen = start(ResetPasswordActivity.class, new Intent());
        // The steps run in order and each breaks one rule only (all empty, wrong current,
        // mismatched pair, too short), so the message shown names the check that ran.
        screen.findViewById(R.id.btnChange).performClick();
        assertTrue(shows(screen, "Please fill all the fields."));
        change(screen, "wrong-old", "newpass99", "newpass99");
        assertTrue(shows(screen, "Incorrect current password"));
        change(screen, "demo12345", "newpass99", "newpass98");
        assertTrue(shows(screen, "Password not match"));
        change(screen, "demo12345", "short", "short");
        assertTrue(shows(screen, "Please enter valid password"));
        // an account signed in with Facebook has no password here
        c.f.a_2.a(new c.f.a_2("fb-1"));
        change(screen, "demo12345", "newpass99", "newpass99");
        assertTrue(shows(screen, "You can't change password."));
        // Logging in with the old password still succeeds, so none of the refused attempts changed
        // the account.
        assertTrue(server("user_login", "username", "demo", "password", "demo12345").contains("Login successful"));
    }
}
