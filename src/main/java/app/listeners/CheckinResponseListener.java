/*
 * Handles the server's daily check-in reply for MainActivity in two stages. The first stage parses
 * the JSON and reads "success" and "msg" from the first element of the "result" array. Every path
 * through it re-enables both check-in layouts. Only a "success" of "1" reaches the second stage,
 * which checks the static account fields, adds the check-in coins to coinTotal, updates the wallet
 * text and shows the reward dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckinResponseListener implements Response.Listener<String> {

    public final MainActivity activity;

    public CheckinResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray msgobj = obj.getJSONArray("result");
            JSONObject resultObj = msgobj.getJSONObject(0);

            String success = resultObj.getString("success");
            String msg = resultObj.getString("msg");

            // "0" means the amount is in msg: a msg of "25" opens the daily reward dialog with 25.
            // A msg that is not an integer throws NumberFormatException after the layouts are
            // re-enabled, and the JSON catch does not handle it.
            if (success.equals("0")) {
                activity.navDailyCheckinLayout.setEnabled(true);
                activity.checkinLayout.setEnabled(true);

                int amt= Integer.parseInt(msg);
                activity.showDailyRewardDialog(amt);
                return;
            } else if (!success.equals("1")) {
                activity.navDailyCheckinLayout.setEnabled(true);
                activity.checkinLayout.setEnabled(true);
                Toast.makeText(activity, "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
                return;
            }
            activity.navDailyCheckinLayout.setEnabled(true);
            activity.checkinLayout.setEnabled(true);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.navDailyCheckinLayout.setEnabled(true);
            activity.checkinLayout.setEnabled(true);
            return;
        }

        try {
            // Reached only after a "success" of "1". Any exception in this block, such as an
            // expireDate that does not fit the pattern or a null isActive, is only printed, so no
            // coins are added and no dialog opens.
            if (MainActivity.isActive.equals("1")) {
                // The literal string "null" counts as no expiry date and pays checkinCoin.
                if (!MainActivity.expireDate.equals("null")) {
                    SimpleDateFormat fGMT = new SimpleDateFormat("yyyy-MM-d");
                    Date sGMT = fGMT.parse(MainActivity.expireDate);
                    Date cNowGMT = new java.util.Date();
                    // The parsed date is midnight at the start of that day. The expiry day itself
                    // therefore counts as past and pays checkinCoin. A future date pays
                    // checkinCoinSub.
                    if (sGMT.before(cNowGMT)) {
                        // String.valueOf turns a null checkinCoin into "null", so the add is
                        // skipped for null as well as for the literal "null". The dialog still
                        // opens. With coinTotal 100 and checkinCoin "10", the wallet shows "110".
                        if (!String.valueOf(MainActivity.checkinCoin).equals("null")) {
                            // The reward moves coinTotal on, and the wallet text shows it.
                            MainActivity.walletBalanceTv.setText(String.valueOf(activity.coinTotal += Integer.parseInt(MainActivity.checkinCoin)));
                        }
                        activity.showRewardDialog(MainActivity.checkinCoin);
                    } else {
                        if (!String.valueOf(MainActivity.checkinCoinSub).equals("null")) {
                            MainActivity.walletBalanceTv.setText(String.valueOf(activity.coinTotal += Integer.parseInt(MainActivity.checkinCoinSub)));
                        }
                        activity.showRewardDialog(MainActivity.checkinCoinSub);
                    }
                } else {
                    if (!String.valueOf(MainActivity.checkinCoin).equals("null")) {
                        MainActivity.walletBalanceTv.setText(String.valueOf(activity.coinTotal += Integer.parseInt(MainActivity.checkinCoin)));
                    }
                    activity.showRewardDialog(MainActivity.checkinCoin);

                }
            } else {
                Toast.makeText(activity, "You account is not active. Please contact us.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
