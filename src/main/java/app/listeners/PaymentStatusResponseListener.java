/*
 * Reads the first element of the reply's "result" array. When its "success" is "1", it stores four
 * values on the payment activity and shows the coin total in MainActivity's static wallet balance
 * view. The fields get: statusCode from "coin_total", pendingTitle from "subscribe_date",
 * pendingSubtitle from "expire_date", and accountStatus from "is_active".
 */
package app.listeners;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatusResponseListener implements Response.Listener<String> {
    public final PaymentVerifictionActivity activity;

    public PaymentStatusResponseListener(PaymentVerifictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        //response data parsing into json
        JSONObject jsonobject = null;
        try {
            jsonobject = new JSONObject(response);
            JSONArray jsonArray = jsonobject.getJSONArray("result");
            jsonobject = jsonArray.getJSONObject(0);

            String success = jsonobject.getString("success");
            if (success.equals("1")) {

                // A missing key after this one throws, leaving statusCode updated but the balance
                // view unchanged.
                activity.statusCode = jsonobject.getInt("coin_total");
                activity.pendingTitle = jsonobject.getString("subscribe_date");
                activity.pendingSubtitle = jsonobject.getString("expire_date");
                activity.accountStatus = jsonobject.getString("is_active");

                // walletBalanceTv is static, so this updates whichever view MainActivity last
                // stored there; the int is turned into text first.
                MainActivity.walletBalanceTv.setText(String.valueOf(activity.statusCode));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
