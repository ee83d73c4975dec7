package app.dice;

import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a ScratchWinFragment's counters from {"result":[{"success","count","coins"}]}. Subscription
 * "free" uses MainActivity.scratchLimit as the limit; any other uses MainActivity.scratchLimitSub.
 */
public class ScratchLimitListener implements Response.Listener<String> {
        public final ScratchWinFragment owner;
        public final String subscription;

        public ScratchLimitListener(ScratchWinFragment owner, String subscription) {
            this.owner = owner;
            this.subscription = subscription;
        }

        @Override
        public void onResponse(String response) {
            String result = response;

            try {
                JSONObject obj = new JSONObject(result);
                JSONArray arr = obj.getJSONArray("result");
                JSONObject jsonObject = arr.getJSONObject(0);


                String success = jsonObject.getString("success");

                if (success.equals("1")) {

                    // Both fields are stored before the branch below reads
                    // ScratchWinFragment.getUsedCount(owner) and coinCount.
                    owner.usedCount = jsonObject.getString("count");
                    owner.coinCount = jsonObject.getString("coins");

                    try {
                        if (subscription.equals("free")) {
                            // The literal string "null" means no limit is known, so the count and
                            // total views are left unchanged.
                            if (!MainActivity.scratchLimit.equals("null")) {
                                // Remaining is limit minus used count, floored at 0 for display. A
                                // limit of "5" with "3" shows 2 of 5; with "7" it shows 0 of 5. A
                                // non-numeric value throws NumberFormatException, caught below.
                                int count = Integer.parseInt(MainActivity.scratchLimit) - Integer.parseInt(ScratchWinFragment.getUsedCount(owner));
                                if (count >= 0) {
                                    owner.countText.setText(String.valueOf(count));
                                    owner.totalText.setText(MainActivity.scratchLimit);
                                } else {
                                    owner.countText.setText("0");
                                    owner.totalText.setText(MainActivity.scratchLimit);
                                }
                            }
                            // coinText changes only when coins is not the string "null".
                            if(!owner.coinCount.equals("null")) owner.coinText.setText(owner.coinCount);
                        } else {
                            if (!MainActivity.scratchLimitSub.equals("null")) {
                                int count = Integer.parseInt(MainActivity.scratchLimitSub) - Integer.parseInt(ScratchWinFragment.getUsedCount(owner));
                                if (count >= 0) {
                                    owner.countText.setText(String.valueOf(count));
                                    owner.totalText.setText(MainActivity.scratchLimitSub);
                                } else {
                                    owner.countText.setText("0");
                                    owner.totalText.setText(MainActivity.scratchLimitSub);
                                }
                            }
                            if(!owner.coinCount.equals("null")) owner.coinText.setText(owner.coinCount);
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        // Catches a null in this block, for example a null
                        // MainActivity.scratchLimit, whose equals call throws before any view is
                        // touched, or a count that is not a number.
                        e.printStackTrace();
                    }
                } else {
                    // Any success value other than "1" shows a generic error toast.
                    Toast.makeText(owner.p(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {

                e.printStackTrace();

            }

        }
    }
