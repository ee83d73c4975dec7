/*
 * Tests the routing done by the splash screen after it asks the server for version information.
 * Each test seeds or withholds server values, starts SplashActivity, and reads the intent it
 * starts through next(). next() waits for the intent and then consumes it. Depending on the seeded
 * values, the splash must open login when there is no session and home when one is saved. It must
 * open the update screen, either clearing the task or on top of the splash. On a refusal or with
 * no connection it must stay put and show a message.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.SplashActivity;
import com.fentevan.canyoufastercash.activity.UpdateActivity;

import org.junit.Test;

import rewardserver.RewardServer;

/** Start: the splash screen asks the server for the latest version, then routes. */
public class StartTest extends AppTestBase {

    private static SplashActivity splash() {
        return start(SplashActivity.class, new Intent());
    }

    /**
     * Peeks first so the wait does not consume the intent, then takes it with
     * getNextStartedActivity.
     */
    private static Intent next(SplashActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensLogin() {
        assertEquals(LoginActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    @Test
    public void savedSessionOpensHome() {
        // With a saved session and no newer version, the splash must skip login.
        logIn("demo", "demo12345");
        assertEquals(MainActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    @Test
    public void newerForcedVersionOpensUpdateScreenAlone() {
        // A latest version name of "5" with force_update "1" must lead to the update screen.
        RewardServer.set("update.latest_version_name", "5");
        RewardServer.set("update.force_update", "1");
        Intent update = next(splash());
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The flags are masked so that only the clear-task bit is compared; a forced update must
        // replace the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        UpdateActivity screen = start(UpdateActivity.class, update);
        assertEquals("Version 5", ((TextView) screen.findViewById(R.id.versionTv)).getText().toString());
        // The update button must start a view intent whose data is the store listing.
        screen.findViewById(R.id.updateBtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.rewards",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerOptionalVersionOpensUpdateScreenOnTop() {
        RewardServer.set("update.latest_version_name", "5");
        SplashActivity splash = splash();
        Intent update = next(splash);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // An optional update leaves the clear-task bit unset and the splash not finishing, so the
        // splash stays beneath it.
        assertEquals(0, update.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(splash.isFinishing());

        UpdateActivity screen = start(UpdateActivity.class, update);
        // "Later" continues the normal route; with no session, that is the login screen.
        screen.findViewById(R.id.laterBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverRefusalAsksForRestart() {
        // A null version name makes the server refuse; the splash must change its loading text and
        // start nothing.
        RewardServer.set("update.latest_version_name", null);
        SplashActivity splash = splash();
        TextView loading = splash.findViewById(R.id.loadingTv);
        waitFor(() -> loading.getText().toString().equals("Restart app and try again..."));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternet() {
        offline();
        SplashActivity splash = splash();
        // Read without waiting, so the offline message has to be set while the splash is being
        // started.
        assertEquals("No internet...", ((TextView) splash.findViewById(R.id.loadingTv)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
