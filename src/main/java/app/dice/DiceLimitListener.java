/*
 * Parses the used-count reply for the dice screen and stores the count and coin strings on the
 * fragment. From them it derives the remaining rolls, shown against a daily allowance held
 * statically on MainActivity. Nothing changes when success is not "1", and a malformed body is
 * only logged.
 */
package app.dice;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the used-count reply to the roll dice screen. Subscription "free" measures against
 * daily_dice_limit (MainActivity.diceLimit), any other against daily_dice_limit_sub (diceLimitSub).
 */
public class DiceLimitListener implements Response.Listener<String> {
    public final RollDiceFragment f;
    public final String subscription;

    public DiceLimitListener(RollDiceFragment f, String subscription){
        this.f = f;
        this.subscription = subscription;
    }

    @Override
    public void onResponse(String response) {

        String JSONObj = response;
        try {
            JSONObject obj = new JSONObject(JSONObj);
            JSONArray jsonArray = obj.getJSONArray("result");
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if(jsonObject.getString("success").equals("1")) {
                // These are assigned before the inner try, so they stay set even if a later parse
                // or view update below fails.
                f.usedCount = jsonObject.getString("count");
                f.coinCount = jsonObject.getString("coins");

                try {
                    if (subscription.equals("free")) {
                        // An allowance equal to the literal string "null" skips the roll counters,
                        // so the spin and total views keep their old text.
                        if (!MainActivity.diceLimit.equals("null")) {
                            // Remaining rolls are the allowance minus the used count: limit "10"
                            // with count "3" gives 7. A count of 12 would give -2, so the else
                            // branch shows "0" instead of a negative number.
                            int spinsLeft = Integer.parseInt(MainActivity.diceLimit) - Integer.parseInt(f.usedCount);
                            if (spinsLeft >= 0) {
                                f.spinCountView.setText(String.valueOf(spinsLeft));
                                f.totalView.setText(String.valueOf(MainActivity.diceLimit));
                            } else {
                                f.spinCountView.setText("0");
                                f.totalView.setText(String.valueOf(MainActivity.diceLimit));
                            }
                        }

                        // A coin count of "null" leaves the coin view unchanged.
                        if (!f.coinCount.equals("null")) {
                            f.coinView.setText(f.coinCount);
                        }
                    } else {
                        // The same derivation against the subscriber allowance: limit "20" with
                        // count "5" shows 15 out of 20.
                        if (!MainActivity.diceLimitSub.equals("null")) {
                            int spinsLeft = Integer.parseInt(MainActivity.diceLimitSub) - Integer.parseInt(f.usedCount);
                            if (spinsLeft >= 0) {
                                f.spinCountView.setText(String.valueOf(spinsLeft));
                                f.totalView.setText(String.valueOf(MainActivity.diceLimitSub));
                            } else {
                                f.spinCountView.setText("0");
                                f.totalView.setText(String.valueOf(MainActivity.diceLimitSub));
                            }
                        }

                        if (!f.coinCount.equals("null")) {
                            f.coinView.setText(f.coinCount);
                        }
                    }

                } catch (NullPointerException | NumberFormatException e1) {

                    // Reached when an allowance or a view is null, or a count is not a number. The
                    // remaining view updates are skipped.
                    e1.printStackTrace();
                }
            }

        } catch (JSONException e) {
            // Reached when the body is not JSON or lacks "result", a first entry, "success",
            // "count" or "coins".
            e.printStackTrace();
        }
    }
}
