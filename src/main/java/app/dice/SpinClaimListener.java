/*
 * Handles the server reply to a SpinFragment request: it re-enables spinButton in each branch and
 * on JSONException, then shows an out-of-spins dialog, credits coins, or toasts an error.
 */
package app.dice;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinClaimListener implements Response.Listener<String> {
    public final SpinFragment owner;
    public final String coinAmount;

    public SpinClaimListener(SpinFragment owner, String amount) {
        this.owner = owner;
        this.coinAmount = amount;
    }

    @Override
    public void onResponse(String response) {

        try {
            // Expects {"result":[{"success":..,"msg":..}]}; a missing key or empty array lands in
            // the catch, which still re-enables the button.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            String success = jsonObject1.getString("success");
            String msg = jsonObject1.getString("msg");
            if (success.equals("0")) {

                owner.spinButton.setEnabled(true);
                // msg must be an integer here; non-numeric text throws NumberFormatException after
                // the button is already enabled.
                owner.showOutOfSpinsDialog(Integer.parseInt(msg));

            } else if (success.equals("1")) {
                owner.spinButton.setEnabled(true);

                // Totals are read back from the TextViews: coinText "40" plus coinAmount "10"
                // shows "50", and countText "3" becomes "2".
                owner.coinText.setText(String.valueOf(Integer.parseInt(owner.coinText.getText().toString().trim()) + Integer.parseInt(coinAmount)));
                owner.countText.setText(String.valueOf(Integer.parseInt(owner.countText.getText().toString().trim()) - 1));
                owner.showResultDialog(coinAmount);
            } else {

                owner.spinButton.setEnabled(true);
                Toast.makeText(owner.p(),
                        "ERROR_UNKNOWN",
                        Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.spinButton.setEnabled(true);
        }

    }

}
