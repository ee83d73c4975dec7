/*
 * Handles the coin total reply shaped {"result":[{"success":...,"coin_total":...}]}. Only a
 * success of "1" changes anything; other values leave coinTotal and the wallet text untouched.
 */
package app.dice;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies coin_total from the first result entry into owner.coinTotal and shows it in the main
 * wallet TextView.
 */
public class ScratchCoinTotalListener implements Response.Listener<String> {
        public final ScratchWinFragment owner;

        public ScratchCoinTotalListener(ScratchWinFragment owner) {
            this.owner = owner;

        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onResponse(String response) {
            String result = response;

            try {
                JSONObject obj = new JSONObject(result);
                JSONArray arr = obj.getJSONArray("result");
                JSONObject jsonObject = arr.getJSONObject(0);


                String success = jsonObject.getString("success");

                if (success.equals("1")) {

                    // getInt also accepts a numeric string such as "120". A missing or non-numeric
                    // coin_total throws JSONException, which is caught below before either value
                    // changes.
                    owner.coinTotal = jsonObject.getInt("coin_total");
                    // walletBalanceTv is a static MainActivity field and must already be assigned.
                    MainActivity.walletBalanceTv.setText(String.valueOf(owner.coinTotal));

                }
            } catch (JSONException e) {

                e.printStackTrace();

            }

        }
    }
