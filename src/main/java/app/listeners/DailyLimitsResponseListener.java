/*
 * Parses the daily-limits reply, taking the first element of its "result" array, and copies twelve
 * string values into static fields on MainActivity: six plain limits and six "_sub" variants.
 * Nothing is written unless "success" is the string "1", and JSON errors are only printed.
 */
package app.listeners;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyLimitsResponseListener implements Response.Listener<String> {
    /**
     * The activity argument is not stored; the listener writes only static fields.
     */
    public DailyLimitsResponseListener(MainActivity mainActivity) {
    }

    @Override
    public void onResponse(String response) {
        //parsing response data into json
        JSONObject jsonobject = null;
        try {
            jsonobject = new JSONObject(response);
            JSONArray jsonarray = jsonobject.getJSONArray("result");
            // Only the first element is read; an empty "result" array throws JSONException, which
            // is caught below.
            jsonobject = jsonarray.getJSONObject(0);

            String success = jsonobject.getString("success");
            if (success.equals("1")) {
                MainActivity.spinLimit = jsonobject.getString("daily_spin_limit");
                MainActivity.scratchLimit = jsonobject.getString("daily_scratch_limit");
                MainActivity.checkinCoin = jsonobject.getString("daily_checkin_coin");
                MainActivity.slotLimit = jsonobject.getString("daily_slot_limit");
                MainActivity.diceLimit = jsonobject.getString("daily_dice_limit");
                MainActivity.watchLimit = jsonobject.getString("daily_watch_limit");

                // If any key is missing, getString throws, so the fields assigned before it keep
                // their new values and the rest keep their old ones.
                MainActivity.spinLimitSub = jsonobject.getString("daily_spin_limit_sub");
                MainActivity.scratchLimitSub = jsonobject.getString("daily_scratch_limit_sub");
                MainActivity.checkinCoinSub = jsonobject.getString("daily_checkin_coin_sub");
                MainActivity.slotLimitSub = jsonobject.getString("daily_slot_limit_sub");
                MainActivity.diceLimitSub = jsonobject.getString("daily_dice_limit_sub");
                MainActivity.watchLimitSub = jsonobject.getString("daily_watch_limit_sub");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
