package app.dice;

import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the slot machine's counters from {"result":[{"success","count","coins"}]}: plays left =
 * the day's slot limit minus count (floored at 0), coins won today. Subscription "free" uses
 * daily_slot_limit (MainActivity.slotLimit), any other daily_slot_limit_sub (MainActivity.slotLimitSub).
 */
public class SlotLimitListener implements Response.Listener<String> {
    public final SlotMachineFragment owner;
    public final String subscription;

    public SlotLimitListener(SlotMachineFragment owner, String subscription) {
        this.owner = owner;
        this.subscription = subscription;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response).getJSONArray("result").getJSONObject(0);
            if (!result.getString("success").equals("1")) {
                Toast.makeText(owner.p(), "Something went wrong", Toast.LENGTH_LONG).show();
                return;
            }
            owner.usedCount = result.getString("count");
            owner.coinCount = result.getString("coins");
            String limit = "free".equals(subscription) ? MainActivity.slotLimit : MainActivity.slotLimitSub;
            // The text "null" means no limit is known, so the counters are left unchanged.
            if (limit != null && !limit.equals("null")) {
                int left = Integer.parseInt(limit) - Integer.parseInt(owner.usedCount);
                owner.spinsLeftText.setText(String.valueOf(Math.max(left, 0)));
                owner.totalText.setText(limit);
            }
            if (!owner.coinCount.equals("null")) {
                owner.coinsText.setText(owner.coinCount);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
