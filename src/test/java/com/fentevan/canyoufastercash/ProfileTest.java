/*
 * Checks the profile editor and the notifications list, both shown by FragmentsActivity and
 * reached from the home screen. open logs in as demo, builds home through a controller kept in a
 * field, taps a view and starts the first FragmentsActivity among the activities that tap fired.
 * fill waits for the loaded profile, overwrites name, email and phone and taps update. Tests then
 * check toasts, the server's stored profile, the list rows or the empty view.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.NotificationDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rewardserver.RewardServer;

/** My profile (drawer) and notifications (toolbar bell), opened from the home screen. */
public class ProfileTest extends AppTestBase {

    /**
     * Kept after open so a test can pause and resume the same home screen and see what it shows
     * after returning.
     */
    private ActivityController<MainActivity> home;

    /** Home screen as "demo", then the view the user taps; the FragmentsActivity it opens. */
    private FragmentsActivity open(int viewId) {
        logIn("demo", "demo12345");
        home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        home.get().findViewById(viewId).performClick();
        // The tap may start other activities first, so intents are drained until the
        // FragmentsActivity one turns up; if none does, getNextStartedActivity returns null and
        // next.getComponent throws, failing the test.
        Intent next;
        do {
            next = shadowOf(home.get()).getNextStartedActivity();
        } while (!FragmentsActivity.class.getName().equals(next.getComponent().getClassName()));
        return start(FragmentsActivity.class, next);
    }

    private static void fill(FragmentsActivity screen, String name, String email, String phone) {
        // Waiting for the loaded name "Demo User" keeps the late load from overwriting the values
        // typed below.
        waitFor(() -> text(screen, R.id.nameEt).equals("Demo User"));
        ((EditText) screen.findViewById(R.id.nameEt)).setText(name);
        ((EditText) screen.findViewById(R.id.emailEt)).setText(email);
        ((EditText) screen.findViewById(R.id.phoneEt)).setText(phone);
        screen.findViewById(R.id.updateBtn).performClick();
    }

    @Test
    public void editProfileSavesClosesAndHomeShowsNewName() {
        FragmentsActivity screen = open(R.id.nav_my_profile);
        // The profile loads after start, so fields are read only once the email has arrived.
        waitFor(() -> text(screen, R.id.emailEt).equals("demo@example.com"));
        assertEquals("demo", text(screen, R.id.usernameTv));
        assertEquals("9000000001", text(screen, R.id.phoneEt));
        fill(screen, "Jane Roe", "jane@example.com", "9000000002");
        waitFor(screen::isFinishing);
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        // The name typed as "Jane Roe" is stored as first "Jane" and last "Roe".
        String profile = server("user_profile", "username", "demo");
        assertTrue(profile, profile.contains("\"first_name\":\"Jane\"") && profile.contains("\"last_name\":\"Roe\"")
                && profile.contains("\"email\":\"jane@example.com\"") && profile.contains("\"phone_no\":\"9000000002\""));
        // Pause then resume runs home's onResume again; the test expects the new name to appear
        // after that.
        home.pause().resume();
        waitFor(() -> text(home.get(), R.id.txtName).equals("Jane Roe"));
    }

    @Test
    public void refusedUpdateShowsFailureAndKeepsScreen() {
        // Registers ann first so demo's update to ann's email clashes; the server refuses it and
        // demo keeps the old email.
        server("user_register", "username", "ann", "email", "ann@example.com", "password", "ann12345");
        FragmentsActivity screen = open(R.id.nav_my_profile);
        fill(screen, "Demo User", "ann@example.com", "9000000001");
        waitFor(() -> LoginTest.shows(screen, "Failed!!! Please try again."));
        assertFalse(screen.isFinishing());
        assertTrue(server("user_profile", "username", "demo").contains("\"email\":\"demo@example.com\""));
    }

    @Test
    public void notificationListOpensDetailsAndBack() {
        FragmentsActivity screen = open(R.id.newNotiIcon);
        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        // The server's two seeded notifications fill the list; rows are read only once both are
        // bound.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Double coins weekend", text(row, R.id.titleTv));
        assertEquals("2024-05-04", text(row, R.id.dateTv));
        assertEquals(View.GONE, screen.findViewById(R.id.noNotificationTv).getVisibility());
        row.performClick();
        // The row's click starts the details screen, whose texts must match the row's.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), open.getComponent().getClassName());
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, open);
        assertEquals("Double coins weekend", text(details, R.id.titleTv));
        assertEquals("Spin the wheel this weekend for double the fun.", text(details, R.id.messageTv));
        assertEquals("2024-05-04", text(details, R.id.dateTv));
        details.findViewById(R.id.backBtn).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void noNotificationsShowsEmptyScreen() {
        // With this server key cleared, the test expects the list to come back empty and the empty
        // text to show.
        RewardServer.set("notification.1.id", null);
        FragmentsActivity screen = open(R.id.newNotiIcon);
        View empty = screen.findViewById(R.id.noNotificationTv);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.notificationRecyclerView)).getChildCount());
    }
}
