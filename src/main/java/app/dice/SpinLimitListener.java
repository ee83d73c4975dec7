/*
 * Parses the spin limit response, stores count and coins on the SpinFragment, and shows the
 * remaining spins, the total and the coins. The total comes from static MainActivity.spinLimit or
 * spinLimitSub, so that value has to be set before the response arrives. A success value other
 * than "1" shows a toast instead. JSON errors, and nulls or non-numeric values in the display
 * step, are only printed.
 */
package app.dice;

import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the spin screen's counters from a response shaped {"result":[{"success":…, "count":…,
 * "coins":…}]}, reading only the first array element.
 */
public class SpinLimitListener implements Response.Listener<String> {
    public final SpinFragment owner;
    /**
     * This value is compared with "free" inside the inner try, so a null subscription throws
     * NullPointerException there, which is caught and changes no view.
     */
    public final String subscription;

    public SpinLimitListener(SpinFragment owner, String subscription) {
        this.owner = owner;
        this.subscription = subscription;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            // Only index 0 is read. An empty array throws JSONException, and no field or view
            // changes.
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            String success = jsonObject1.getString("success");
            if (success.equals("1")) {
                // usedCount and coinCount are set before the display step, which reads usedCount
                // through SpinFragment.getUsedCount(owner). They stay set even if that step later
                // fails.
                owner.usedCount = jsonObject1.getString("count");
                owner.coinCount = jsonObject1.getString("coins");
                try {
                    // A subscription of exactly "free" uses spinLimit as the total; any other value
                    // uses spinLimitSub.
                    if (subscription.equals("free")) {
                        // The text "null" means no value, so the count and total views are left
                        // unchanged.
                        if (!MainActivity.spinLimit.equals("null")) {
                            // Remaining = total minus used, floored at zero: total "10" and used
                            // "3" shows 7, while used "12" shows 0.
                            int diff = Integer.parseInt(MainActivity.spinLimit) - Integer.parseInt(SpinFragment.getUsedCount(owner));
                            if (diff >= 0) {
                                owner.countText.setText(String.valueOf(diff));
                                owner.totalText.setText(MainActivity.spinLimit);
                            } else {
                                owner.countText.setText("0");
                                owner.totalText.setText(MainActivity.spinLimit);
                            }
                        }
                        // Coins are shown even when the limit is "null", because this check sits
                        // outside the limit branch.
                        if (!owner.coinCount.equals("null")) {
                            owner.coinText.setText(owner.coinCount);
                        }
                    } else {
                        // Same calculation with the subscriber limit: spinLimitSub "20" and used
                        // "5" shows 15 of 20, while used "25" shows 0.
                        if (!MainActivity.spinLimitSub.equals("null")) {
                            int diff = Integer.parseInt(MainActivity.spinLimitSub) - Integer.parseInt(SpinFragment.getUsedCount(owner));
                            if (diff >= 0) {
                                owner.countText.setText(String.valueOf(diff));
                                owner.totalText.setText(MainActivity.spinLimitSub);
                            } else {
                                owner.countText.setText("0");
                                owner.totalText.setText(MainActivity.spinLimitSub);
                            }
                        }

                        if (!owner.coinCount.equals("null")) {
                            owner.coinText.setText(owner.coinCount);
                        }
                    }
                } catch (NullPointerException | NumberFormatException nullPointerException) {
                    // A non-numeric limit or count throws before either view in its branch is set,
                    // so the previous count and total remain and the coins line is skipped.
                    nullPointerException.printStackTrace();
                }
            } else {
                // Any success value other than "1" leaves usedCount, coinCount and every view
                // unchanged.
                Toast.makeText(owner.p(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing key is only printed. A missing "coins" key arrives here
            // after usedCount has already been updated.
            e.printStackTrace();
        }

    }

}
