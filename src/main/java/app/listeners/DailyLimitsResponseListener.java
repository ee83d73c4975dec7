package app.listeners;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyLimitsResponseListener implements Response.Listener<String> {
    public DailyLimitsResponseListener(MainActivity mainActivity) {
    }

    @Override
    public void onResponse(String response) {
        //parsing response data into json
        JSONObject jsonobject = null;
        try {
            jsonobject = new JSONObject(response);
            JSONArray jsonarray = jsonobject.getJSONArray("result");
            jsonobject = jsonarray.getJSONObject(0);

            String success = jsonobject.getString("success");
            if (success.equals("1")) {
                MainActivity.spinCoins = jsonobject.getString("daily_spin_limit");
                MainActivity.scratchCoins = jsonobject.getString("daily_scratch_limit");
                MainActivity.slotCoins = jsonobject.getString("daily_checkin_coin");
                MainActivity.diceCoins = jsonobject.getString("daily_slot_limit");
                MainActivity.referCoins = jsonobject.getString("daily_dice_limit");
                MainActivity.walletCoins = jsonobject.getString("daily_watch_limit");

                MainActivity.profileCoins = jsonobject.getString("daily_spin_limit_sub");
                MainActivity.moreCoins = jsonobject.getString("daily_scratch_limit_sub");
                MainActivity.leaderboardCoins = jsonobject.getString("daily_checkin_coin_sub");
                MainActivity.rateCoins = jsonobject.getString("daily_slot_limit_sub");
                MainActivity.logoutCoins = jsonobject.getString("daily_dice_limit_sub");
                MainActivity.checkinCoins = jsonobject.getString("daily_watch_limit_sub");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
