package com.fentevan.canyoufastercash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.network.VolleySingleton;
import app.session.SessionManager;

import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.common.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import rewardserver.RewardServer;

/**
 * Shared setup of the app's tests: the server stand-in in this JVM, reseeded before each test, and
 * a device that is online. The seed holds the user "demo" (password "demo12345").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        // Each test JVM gets a server of its own on a free port, unless the setting names one.
        if (System.getProperty("app.server.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("app.server.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @BeforeClass
    public static void startServer() {
        RewardServer.start();
    }

    @Before
    public void online() {
        RewardServer.reset();
        // Robolectric's networks have no type name; the app's checks look for "WIFI" or "MOBILE".
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Each test is a new start of the app: the home screen's statics are as a new process has them.
        MainActivity.walletBalanceTv = MainActivity.cartBadgeTv = null;
        MainActivity.subscriptionStatus = "free";
        MainActivity.subscribeDate = MainActivity.expireDate = null;
        MainActivity.isActive = "0";
        MainActivity.spinLimit = MainActivity.scratchLimit = MainActivity.checkinCoin = MainActivity.slotLimit = "0";
        MainActivity.diceLimit = MainActivity.watchLimit = MainActivity.spinLimitSub = MainActivity.scratchLimitSub = "0";
        MainActivity.checkinCoinSub = MainActivity.slotLimitSub = MainActivity.diceLimitSub = MainActivity.watchLimitSub = "0";
        // An installed app is signed; the splash screen logs its signature.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName())
                .signatures = new Signature[] {new Signature("00")};
    }

    /** Ends the test's app: what its queue still has in flight is dropped, the next test gets a new queue. */
    @After
    public void stopQueue() {
        if (VolleySingleton.instance != null) {
            VolleySingleton.instance.requestQueue.cancelAll(request -> true);
            VolleySingleton.instance.requestQueue.stop();
            VolleySingleton.instance = null;
        }
    }

    /** The device loses its network. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves a login as the login screen does. */
    public static void logIn(String username, String password) {
        new SessionManager(context()).saveLogin(username, password);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home screen shows its welcome dialog on a user's first start; the user closes it. */
    public static void closeWelcome() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls the server stand-in directly, to read what it holds: server("user_profile", "username", "demo"). */
    public static String server(String name, String... keysAndValues) {
        StringBuilder url = new StringBuilder(Config.BASE_URL + name + "/?access_key=" + Config.ACCESS_KEY);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            url.append('&').append(keysAndValues[i]).append('=').append(android.net.Uri.encode(keysAndValues[i + 1]));
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
