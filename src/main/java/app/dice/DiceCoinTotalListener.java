/*
 * Reads the first "result" entry of a coin-balance reply. Only when its "success" is "1" does it
 * store coin_total in owner.coinTotal and show that number in MainActivity.walletBalanceTv. Any
 * other success value keeps the old balance. A missing key, an empty array or malformed JSON is
 * printed and ends the update.
 */
package app.dice;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiceCoinTotalListener implements Response.Listener<String> {
    public final RollDiceFragment owner;

    public DiceCoinTotalListener(RollDiceFragment owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint(value={"SimpleDateFormat"})
    public void onResponse(String response) {
        String s = response;

        try {
            JSONObject data = new JSONObject(s);

            JSONArray jsonArray = data.getJSONArray("result");
            JSONObject object2 = jsonArray.getJSONObject(0);

            String success = object2.getString("success");

            // getInt also accepts a numeric string such as "25". Only JSONException is caught, so
            // walletBalanceTv must already be set when this runs.
            if (success.equals("1")) {
                owner.coinTotal = object2.getInt("coin_total");
                MainActivity.walletBalanceTv.setText(String.valueOf(owner.coinTotal));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
