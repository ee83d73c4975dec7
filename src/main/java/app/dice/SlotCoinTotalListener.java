/*
 * Reads the coin total from a successful reply, stores it on the slot machine fragment and mirrors
 * it into the wallet balance view held statically on MainActivity.
 */
package app.dice;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotCoinTotalListener implements Response.Listener<String> {
    public final SlotMachineFragment f;


    public SlotCoinTotalListener(SlotMachineFragment f){
        this.f = f;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResponse(String response) {

        String JSONObj = response;
        try {
            JSONObject obj = new JSONObject(JSONObj);
            JSONArray jsonArray = obj.getJSONArray("result");
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if(jsonObject.getString("success").equals("1")) {
                // A value that cannot be read as an int throws JSONException here, which leaves
                // both the field and the wallet view unchanged.
                f.coinTotal = jsonObject.getInt("coin_total");
                MainActivity.walletBalanceTv.setText(String.valueOf(f.coinTotal));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
