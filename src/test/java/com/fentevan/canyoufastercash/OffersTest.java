/*
 * Follows the offer walls: home tiles start OffersActivity with url and username extras,
 * OffersActivity fills offersListView from its answer, and a row opens DitlesOffers, whose
 * complete button opens the offer's link. list() waits for the adapter, row() builds a row
 * straight from the adapter, and details() clicks it and starts the details screen from the
 * captured intent. Failure and other answer shapes are driven by unreachable addresses or by
 * feeding OffersResponseListener by hand.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.OffersResponseListener;

import com.fentevan.canyoufastercash.activity.DitlesOffers;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.OffersActivity;
import com.fentevan.canyoufastercash.common.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rewardserver.RewardServer;

/** Offer walls: the home screen's four tiles, the wall's list and an offer's details. */
public class OffersTest extends AppTestBase {

    private static Intent wall(String url) {
        // The same two extras a tile puts on its intent, as tileOpensWallWithItsOffers checks.
        return new Intent(context(), OffersActivity.class).putExtra("url", url).putExtra("username", "demo");
    }

    /** The wall's screen once its answer is shown. */
    private static OffersActivity list(Intent wall) {
        OffersActivity screen = start(OffersActivity.class, wall);
        ListView list = screen.findViewById(R.id.offersListView);
        // The adapter stays null until an answer is parsed; failedWallRequestToastsItsError relies
        // on it staying null.
        waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    private static View row(OffersActivity screen, int position) {
        ListView list = screen.findViewById(R.id.offersListView);
        // A null convertView makes the adapter build a fresh row, so no layout pass is needed.
        return list.getAdapter().getView(position, null, list);
    }

    /** The details screen a row opens. */
    private static DitlesOffers details(OffersActivity screen, int position) {
        row(screen, position).performClick();
        // Robolectric records started activities without launching them, so the intent is captured
        // and started by hand.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DitlesOffers.class.getName(), open.getComponent().getClassName());
        return start(DitlesOffers.class, open);
    }

    @Test
    public void tileOpensWallWithItsOffers() {
        logIn("demo", "demo12345");
        MainActivity home = start(MainActivity.class, new Intent());
        // Tiles and paths match by index: each tile must open its own wall URL.
        int[] tiles = {R.id.myoffers, R.id.ogads, R.id.spinLL, R.id.scratchLL};
        String[] paths = {"admin/mysql.php", "offers/ogads1.php", "offers/grip.php", "offers/b.php"};
        Intent open = null;
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            do {
                // Skips any other intent started before the wall's; if none is left, the null
                // result fails the test on getComponent.
                open = shadowOf(home).getNextStartedActivity();
            } while (!OffersActivity.class.getName().equals(open.getComponent().getClassName()));
            assertEquals(Config.BASE_URL + paths[i], open.getStringExtra("url"));
            assertEquals("demo", open.getStringExtra("username"));
        }
        // The last tile's intent, offers/b.php, is the one opened.
        OffersActivity screen = list(open);
        assertEquals(2, ((ListView) screen.findViewById(R.id.offersListView)).getAdapter().getCount());
        View second = row(screen, 1);
        assertEquals("Complete a Survey", text(second, R.id.title));
        assertEquals("Answer a short survey", text(second, R.id.sub_title));
        // The payout is shown behind a "Points " prefix.
        assertEquals("Points 120", text(second, R.id.amount));
        assertEquals(View.GONE, screen.findViewById(R.id.noOffersTv).getVisibility());
    }

    @Test
    public void offerDetailsCompleteOpensItsLink() {
        DitlesOffers offer = details(list(wall(Config.BASE_URL + "admin/mysql.php")), 0);
        assertEquals("Install Partner App", text(offer.getWindow().getDecorView(), R.id.name1));
        assertEquals("Install and open the app", ((TextView) offer.findViewById(R.id.adcopy)).getText().toString());
        // trim because the description view's text may carry surrounding whitespace.
        assertEquals("Install the app and open it once.", ((TextView) offer.findViewById(R.id.dsc)).getText().toString().trim());
        offer.findViewById(R.id.complete_button).performClick();
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        Intent view = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // the wall got the username and put it into the link
        assertEquals("https://offers.example/click?o=1&sub=demo", view.getDataString());
    }

    @Test
    public void emptyWallShowsNoOffers() {
        RewardServer.set("offer.1.names", null);
        // With the offers' names removed the wall answers with an empty list.
        OffersActivity screen = list(wall(Config.BASE_URL + "offers/b.php"));
        assertEquals(0, ((ListView) screen.findViewById(R.id.offersListView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noOffersTv).getVisibility());
    }

    @Test
    public void failedWallRequestToastsItsError() {
        // Port 1 on the loopback refuses the connection, so Volley fails and the toast carries the
        // exception's class name.
        OffersActivity screen = start(OffersActivity.class, wall("http://127.0.0.1:1/offers/grip.php"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertNull(((ListView) screen.findViewById(R.id.offersListView)).getAdapter());
    }

    /** The "sex" answer: a link only with a user id; a row without one opens nothing and does not crash. */
    @Test
    public void otherAnswerShapes() throws Exception {
        // An unreachable address, so no server answer replaces the answers fed in by hand.
        OffersActivity screen = start(OffersActivity.class, wall("http://127.0.0.1:1/none"));
        OffersResponseListener listener = new OffersResponseListener(screen);
        // A "false" success leaves offers unset.
        listener.onResponse("{\"success\":\"false\",\"offers\":[]}");
        assertNull(screen.offers);
        // The first offer has neither userid nor link; the second has both.
        listener.onResponse("{\"success\":\"sex\",\"offers\":[{\"names\":\"A\",\"adcopy\":\"a\",\"dsc\":\"d\",\"payout\":5,\"picture\":\"p\"},"
                + "{\"names\":\"B\",\"userid\":7,\"link\":\"https://w.example/?u=7\",\"adcopy\":\"b\",\"dsc\":\"d\",\"payout\":9,\"picture\":\"p\"}]}");
        assertEquals("Points 9", text(row(screen, 1), R.id.amount));
        assertEquals("https://w.example/?u=7", screen.offers.get(1).link); // the user's own id
        // Row 0 is the offer without a link.
        DitlesOffers offer = details(screen, 0);
        // on a device an exception on the screen's worker thread ends the app
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches an exception thrown on the screen's worker thread; it is
        // restored in finally so later tests keep theirs.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            offer.findViewById(R.id.complete_button).performClick();
            // The sleep gives the worker thread time to finish, and the looper idle runs whatever
            // it posted back to the main thread.
            Thread.sleep(3500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        // A row without a link must start nothing.
        assertNull(shadowOf(offer).getNextStartedActivity());
    }
}
