/*
 * Handles the reply to a dice claim. It reads the first entry of the "result" array, then either
 * opens a countdown dialog, credits the claimed coins and one used roll on screen, or shows an
 * error toast.
 */
package app.dice;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiceClaimListener implements Response.Listener<String> {
    public final RollDiceFragment f;
    public final String coins;

    public DiceClaimListener(RollDiceFragment f, String coins){
        this.f = f;
        this.coins = coins;
    }

    @Override
    public void onResponse(String response) {

        String JSONObj = response;
        try {
            JSONObject obj = new JSONObject(JSONObj);
            JSONArray jsonArray = obj.getJSONArray("result");
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            String success = jsonObject.getString("success");
            String msg = jsonObject.getString("msg");

            // "0" means the claim was refused, and msg must hold an integer for the countdown
            // dialog; a non-numeric msg raises NumberFormatException, which is not caught here.
            if(success.equals("0")) {
                f.showCountdownDialog(Integer.parseInt(msg));
            } else if(success.equals("1")) {

                // Both counters are read back from their views, so those views must hold plain
                // integers: a coin view showing "120" with coins "30" becomes "150", and a spin
                // count of "5" becomes "4".
                f.coinView.setText(String.valueOf(Integer.parseInt(f.coinView.getText().toString().trim()) + Integer.parseInt(coins)));
                f.spinCountView.setText(String.valueOf(Integer.parseInt(f.spinCountView.getText().toString().trim()) - 1));
                f.showResultDialog(coins);

            } else {
                Toast.makeText(f.p(), "ERROR_UNKNOWN", Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
