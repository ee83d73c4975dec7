/*
 * Plays the four games end to end against the local reward server that AppTestBase starts. Each
 * test seeds server settings with RewardServer.set, opens a game through open(), and plays with
 * round() or playUntil(). It then checks the game screen's counters, the closing dialog's text and
 * what the server recorded, read back through reply(). The seeded user starts at 1500 coins, so
 * expected balances are 1500 plus the prizes paid.
 */
package com.fentevan.canyoufastercash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.dice.DiceLimitListener;
import app.dice.RollDiceFragment;
import app.dice.ScratchLimitListener;
import app.dice.ScratchWinFragment;
import app.dice.SlotMachineFragment;
import app.dice.SpinFragment;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rewardserver.RewardServer;

/** The four games, opened from the home screen's drawer: rounds, prizes, the day's limit. */
public class GamesTest extends AppTestBase {

    /** Opens a game from the drawer once the profile and the settings have reached the home screen. */
    static FragmentsActivity open(int navItem) {
        logIn("demo", "demo12345");
        // Both statics are cleared first, so the wait below passes only when this start's profile
        // reply (isActive "1") and settings reply (spinLimit non-null) have arrived, not on values
        // left from an earlier open in the same test.
        MainActivity.isActive = "0";
        MainActivity.spinLimit = null;
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> MainActivity.isActive.equals("1") && MainActivity.spinLimit != null);
        closeWelcome();
        // Under Robolectric the drawer click only records an Intent; the game screen is built by
        // hand from that captured Intent.
        main.findViewById(navItem).performClick();
        FragmentsActivity game = start(FragmentsActivity.class, shadowOf(main).getNextStartedActivity());
        // totalTv starts at "0", so waiting for another value makes sure the day's limit has
        // reached the game before any round is played.
        waitFor(() -> !text(game, R.id.totalTv).equals("0"));
        return game;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Runs the main looper with its clock moving on (wheel, reels, dice) until the condition holds. */
    static void playUntil(BooleanSupplier condition) {
        waitFor(() -> {
            // Unlike waitFor's plain idle, idleFor moves the looper's clock 100 ms on each pass,
            // so delayed posts such as SlotReel's 20 ms steps actually run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Does one round's action, then returns the dialog that ends it ("title | text") and closes it. */
    static String round(Runnable action) {
        // Clearing the recorded dialogs makes getLatestDialog return only a dialog that this round
        // opened.
        ShadowDialog.reset();
        action.run();
        // Waits for a dialog that has a close button and whose title is one of a round's three
        // endings: a win, a loss or the used-up-limit countdown.
        playUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.bt_close) != null
                    && text(d, R.id.title).matches("Congratulations !|Oops !!!|You Have Used All .*");
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // For example "Oops !!! | Better Luck Next Time."
        String shown = text(d, R.id.title) + " | " + text(d, R.id.content);
        d.findViewById(R.id.bt_close).performClick();
        return shown;
    }

    static String round(Activity game, int button) {
        return round(() -> game.findViewById(button).performClick());
    }

    static <F> F fragment(FragmentsActivity game) {
        // Reads the field "added" of the object game.r() returns and takes its first entry. The
        // cast to F is unchecked, so the caller's variable type decides it, and a wrong type fails
        // at that assignment.
        List<F> added = ReflectionHelpers.getField(game.r(), "added");
        return added.get(0);
    }

    static JSONObject reply(String name, String type) throws Exception {
        // Queries the server for user demo with the given type and returns the first object of its
        // result array.
        return new JSONObject(server(name, "username", "demo", "type", type))
                .getJSONArray("result").getJSONObject(0);
    }

    /** The countdown shows the server's seconds until the next day, as HH:MM:SS. */
    static void assertCountdown(String shown, String game) throws Exception {
        assertTrue(shown, shown.startsWith("You Have Used All "));
        // Splits the text after "| " as HH:MM:SS; for example "01:02:03" gives 3600 + 120 + 3 =
        // 3723 seconds.
        String[] t = shown.substring(shown.indexOf("| ") + 2).split(":");
        int seconds = Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
        // The claim endpoint asked with an empty type gives the seconds left in msg. The 5-second
        // slack covers the time between the dialog and this query.
        int left = reply(game, "").getInt("msg");
        assertTrue(seconds + " vs " + left, Math.abs(seconds - left) <= 5);
    }

    @Test
    public void spinWheelPaysTheSegmentItStopsOn() throws Exception {
        RewardServer.set("daily_spin_limit", "2");
        FragmentsActivity game = open(R.id.nav_spin_win);
        assertEquals("2", text(game, R.id.countTv));
        assertEquals("0", text(game, R.id.coinTv));
        assertEquals("1500", MainActivity.walletBalanceTv.getText().toString());

        SpinFragment.random.setSeed(16); // 951 degrees, moved to 960: segment 13
        assertEquals("Congratulations ! | 13 Coins Successfully Received.", round(game, R.id.luckyButton));
        assertEquals("13", text(game, R.id.coinTv));
        // Each round lowers countTv by one from the limit of 2.
        assertEquals("1", text(game, R.id.countTv));
        SpinFragment.random.setSeed(86); // 1077 degrees, moved to 720: segment 0
        assertEquals("Oops !!! | Better Luck Next Time.", round(game, R.id.luckyButton));
        assertEquals("0", text(game, R.id.countTv));
        // The button stays enabled at a count of 0; the next press shows the countdown instead of
        // a prize.
        assertTrue(game.findViewById(R.id.luckyButton).isEnabled());
        // 1513 = 1500 + 13 + 0 from the two rounds.
        assertEquals(1513, reply("user_profile", "").getInt("coin_total"));

        assertCountdown(round(game, R.id.luckyButton), "add_spin_wheel");
        // The server holds two claims of this type, the same number as the two rounds that were
        // played.
        assertEquals("2", reply("get_limit", "Spin Wheel Credit").getString("count"));
    }

    @Test
    public void scratchCardPaysWhatItReveals() throws Exception {
        RewardServer.set("daily_scratch_limit", "1");
        FragmentsActivity game = open(R.id.nav_scratch_win);
        assertEquals("1", text(game, R.id.countTv));
        View card = game.findViewById(R.id.scratchCard);
        Runnable scratch = () -> {
            for (int i = 0; i <= 100; i++) {
                // The 101 MOVE events sweep the card on a grid. x steps in tenths of the width as
                // i % 11 runs 0..10, and y steps in tenths of the height as i / 11 runs 0..9; for
                // example i = 25 touches (0.3 w, 0.2 h).
                float x = card.getWidth() * (i % 11) / 10f, y = card.getHeight() * (i / 11) / 10f;
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        };

        ScratchWinFragment.random.setSeed(16); // the wheel's segment 13, under the cover
        game.findViewById(R.id.scratchButton).performClick();
        // The prize is already chosen and set under the cover when the button is pressed, before
        // any scratching.
        assertEquals("13", text(game, R.id.scratchCoin));
        assertEquals("Congratulations ! | 13 Coins Successfully Received.", round(scratch));
        assertEquals("13", text(game, R.id.coinTv));
        assertEquals("0", text(game, R.id.countTv));
        assertTrue(game.findViewById(R.id.scratchButton).isEnabled());
        assertEquals(1513, reply("user_profile", "").getInt("coin_total"));

        // With the limit of 1 used up, this second card ends in the countdown.
        game.findViewById(R.id.scratchButton).performClick();
        assertCountdown(round(scratch), "add_scratch_card");
        assertEquals("13", reply("get_limit", "Scratch Card Credit").getString("coins"));
    }

    static final int[][] ROWS = {{R.id.image1, R.id.image2, R.id.image3}, {R.id.image4, R.id.image5, R.id.image6},
        {R.id.image7, R.id.image8, R.id.image9}};

    @Test
    public void slotMachinePaysEachRowOfThreeEqualSymbols() throws Exception {
        RewardServer.set("daily_slot_limit", "2");
        FragmentsActivity game = open(R.id.nav_slot_machine);
        assertEquals("2", text(game, R.id.countTv));

        // The first round is left to chance, so the expected text and balance are worked out from
        // the symbols the nine image views show afterwards, at 10 coins for each row of three
        // equal ones.
        String shown = round(game, R.id.slotButton);
        int coins = 0;
        for (int[] row : ROWS) {
            if (text(game, row[0]).equals(text(game, row[1])) && text(game, row[1]).equals(text(game, row[2]))) {
                coins += 10;
            }
        }
        assertEquals(coins == 0 ? "Oops !!! | Better Luck Next Time."
                : "Congratulations ! | " + coins + " Coins Successfully Received.", shown);
        assertEquals(1500 + coins, reply("user_profile", "").getInt("coin_total"));
        assertTrue(game.findViewById(R.id.slotButton).isEnabled());

        // Reels stopped on: top 2 2 2, middle 0 1 2, bottom 5 5 5: two rows pay
        SlotMachineFragment slot = fragment(game);
        assertEquals("Congratulations ! | 20 Coins Successfully Received.", round(() -> {
            // Each reel turns one full round plus the steps to its target. From value 4, spinTo(2,
            // 1) takes 6 + floorMod(-2, 6) = 10 steps of 20 ms each.
            slot.topReel1.spinTo(2, 1);
            slot.topReel2.spinTo(2, 1);
            slot.topReel3.spinTo(2, 1);
            slot.middleReel1.slideAndAdvance(0, 1);
            slot.middleReel2.slideAndAdvance(1, 1);
            slot.middleReel3.slideAndAdvance(2, 1);
            slot.bottomReel1.rollTo(5, 1);
            slot.bottomReel2.rollTo(5, 1);
            slot.bottomReel3.rollTo(5, 1);
        }));
        // coinTv holds the day's total: the random round's coins plus these 20.
        assertEquals(String.valueOf(coins + 20), text(game, R.id.coinTv));
        assertEquals("0", text(game, R.id.countTv));
        assertCountdown(round(game, R.id.slotButton), "add_slot_machine");
    }

    /** Makes each of the eight dice land on face[0] + 1. */
    static void fixDice(FragmentsActivity game, int[] face) {
        RollDiceFragment dice = fragment(game);
        // Replaces random1 to random8 by field name. Only nextInt(int) is overridden, and it
        // returns face[0] whatever the bound.
        for (int i = 1; i <= 8; i++) {
            ReflectionHelpers.setField(dice, "random" + i, new Random() {
                @Override
                public int nextInt(int bound) {
                    // Reads the array on every roll, so changing face[0] later changes the next
                    // rolls without putting in new Randoms.
                    return face[0];
                }
            });
        }
    }

    @Test
    public void diceRollPaysTheSumsPrize() throws Exception {
        RewardServer.set("daily_dice_limit", "2");
        FragmentsActivity game = open(R.id.nav_dice_roll);
        assertEquals("2", text(game, R.id.countTv));
        int[] face = {0};
        fixDice(game, face);

        // Eight dice on 1 sum to 8, which pays 35; all eight on 3 then sum to 24, which pays
        // nothing.
        assertEquals("Congratulations ! | 35 Coins Successfully Received.\n Dice no is:8", round(game, R.id.rollButton));
        assertEquals("35", text(game, R.id.coinTv));
        face[0] = 2;
        assertEquals("Oops !!! | Better Luck Next Time.\n Dice no is:24", round(game, R.id.rollButton));
        assertEquals("0", text(game, R.id.countTv));
        // 1535 = 1500 + 35 + 0.
        assertEquals(1535, reply("user_profile", "").getInt("coin_total"));
        assertCountdown(round(game, R.id.rollButton), "add_dice_roll");
    }

    static final int[] GAMES = {R.id.nav_spin_win, R.id.nav_scratch_win, R.id.nav_slot_machine, R.id.nav_dice_roll};
    static final String[] CLAIMS = {"add_spin_wheel", "add_scratch_card", "add_slot_machine", "add_dice_roll"};
    static final String[] PAID_LIMITS = {"daily_spin_limit_sub", "daily_scratch_limit_sub", "daily_slot_limit_sub",
        "daily_dice_limit_sub"};

    @Test
    public void paidPlanShowsItsOwnLimitAndTodaysCoins() {
        // The plan is bought once on the server before the loop, so every open below sees
        // subscriptionStatus "paid".
        server("add_transaction", "username", "demo", "payment_id", "P1", "validity", "1"); // a month's plan
        for (int i = 0; i < 4; i++) {
            RewardServer.set(PAID_LIMITS[i], String.valueOf(31 + i));
            // One claim is made directly on the server before each game opens. The game therefore
            // shows one play used and those coins as today's total; for i = 2 (slot machine) that
            // is limit 33, count 32 and coins 9.
            server(CLAIMS[i], "username", "demo", "coins", String.valueOf(7 + i));
            FragmentsActivity game = open(GAMES[i]);
            assertEquals("paid", MainActivity.subscriptionStatus);
            assertEquals(String.valueOf(31 + i), text(game, R.id.totalTv));
            assertEquals(String.valueOf(30 + i), text(game, R.id.countTv));
            // Today's coins arrive after the limit does, so the test waits for them on their own.
            waitFor(() -> !text(game, R.id.coinTv).equals("0"));
            assertEquals(String.valueOf(7 + i), text(game, R.id.coinTv));
        }
    }

    @Test
    public void gameOpenedBeforeTheProfileAnswersDoesNotCrash() {
        logIn("ghost", "x"); // the server knows no such user: its profile never answers with is_active
        MainActivity main = start(MainActivity.class, new Intent());
        // Nothing here waits for the profile: each game opens while isActive is still "0", shows
        // the not-active toast and keeps totalTv at "0".
        for (int nav : GAMES) {
            main.findViewById(nav).performClick();
            // getNextStartedActivity removes each Intent it returns, so every pass gets the Intent
            // of its own game.
            FragmentsActivity game = start(FragmentsActivity.class, shadowOf(main).getNextStartedActivity());
            assertEquals("You account is not active. Please contact us.", ShadowToast.getTextOfLatestToast());
            assertEquals("0", text(game, R.id.totalTv));
        }
    }

    @Test
    public void refusedOrUnsentClaimCreditsNothing() throws Exception {
        // Set before the game opens, so that any claim above 30 coins is refused by the server.
        RewardServer.set("max_game_coins", "30");
        FragmentsActivity game = open(R.id.nav_dice_roll);
        fixDice(game, new int[] {0});
        ShadowToast.reset();
        game.findViewById(R.id.rollButton).performClick(); // 35 coins: over the server's bound
        // The refused claim shows ERROR_UNKNOWN. Today's coins and the balance stay unchanged, and
        // countTv still shows 10, so no play was counted.
        playUntil(() -> "ERROR_UNKNOWN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(game, R.id.coinTv));
        assertEquals("10", text(game, R.id.countTv));
        assertEquals(1500, reply("user_profile", "").getInt("coin_total"));

        // Offline, no claim is sent: the toast says so, the button stays usable and the server
        // records no dice claim.
        offline();
        game.findViewById(R.id.rollButton).performClick();
        playUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(game.findViewById(R.id.rollButton).isEnabled());
        assertEquals("0", reply("get_limit", "Dice Roll Credit").getString("count"));
    }

    /** A day's count that is the text "null" leaves the counters as they are, on either plan. */
    @Test
    public void countOfNullLeavesTheCounters() {
        // A success reply whose count and coins are the text "null"; each listener below is given
        // it once for each plan name.
        String none = "{\"result\":[{\"success\":\"1\",\"count\":\"null\",\"coins\":\"null\"}]}";
        FragmentsActivity dice = open(R.id.nav_dice_roll);
        new DiceLimitListener(fragment(dice), "free").onResponse(none);
        new DiceLimitListener(fragment(dice), "paid").onResponse(none);
        // 10 is the count shown before the replies, so neither plan's listener changed it.
        assertEquals("10", text(dice, R.id.countTv));
        FragmentsActivity scratch = open(R.id.nav_scratch_win);
        new ScratchLimitListener(fragment(scratch), "free").onResponse(none);
        new ScratchLimitListener(fragment(scratch), "paid").onResponse(none);
        assertEquals("10", text(scratch, R.id.countTv));
    }
}
