/*
 * Parses the server reply to a ScratchWinFragment request and, by its success code, starts a
 * countdown, adds the coins to the on-screen totals, or shows an error toast.
 */
package app.dice;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchClaimListener implements Response.Listener<String> {
    public final ScratchWinFragment owner;
    public final String coinAmount;

    public ScratchClaimListener(ScratchWinFragment owner, String amount) {
        this.owner = owner;
        this.coinAmount = amount;
    }

    @Override
    public void onResponse(String response) {

        try {
            // Expects {"result":[{"success":..,"msg":..}]}; a missing key or empty array throws
            // JSONException, which is only printed.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            String success = jsonObject1.getString("success");
            String msg = jsonObject1.getString("msg");
            if (success.equals("0")) {
                // For success "0", msg must be an integer; non-numeric text throws
                // NumberFormatException, which this catch does not handle.
                ScratchWinFragment.showCountdown(owner, Integer.parseInt(msg));
            } else if (success.equals("1")) {
                // Totals live in the TextViews themselves: coinText "120" plus coinAmount "15"
                // becomes "135", and countText "5" becomes "4".
                owner.coinText.setText(String.valueOf(Integer.parseInt(owner.coinText.getText().toString().trim()) + Integer.parseInt(coinAmount)));
                owner.countText.setText(String.valueOf(Integer.parseInt(owner.countText.getText().toString().trim()) - 1));
                owner.showResultDialog(coinAmount);
            } else {
                Toast.makeText(owner.p(),
                        "ERROR_UNKNOWN",
                        Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
