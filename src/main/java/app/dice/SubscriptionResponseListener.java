/*
 * Loads the subscription details from a successful reply into the subscription fragment's fields.
 * It then shows the coin total in the shared wallet view and in the fragment's own view, and shows
 * the two dates, falling back to "NA".
 */
package app.dice;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionResponseListener implements Response.Listener<String> {
    public final SubscriptionFragment f;


    public SubscriptionResponseListener(SubscriptionFragment f){
        this.f = f;
    }

    @Override
    public void onResponse(String response) {

        String JSONObj = response;
        try {
            JSONObject obj = new JSONObject(JSONObj);
            JSONArray jsonArray = obj.getJSONArray("result");
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if(jsonObject.getString("success").equals("1")) {
                // All four fields are set before any view changes. A missing key throws
                // JSONException partway through, which can leave the earlier fields updated while
                // every view keeps its old text.
                f.coinTotal = jsonObject.getInt("coin_total");
                f.subscribeDate = jsonObject.getString("subscribe_date");
                f.expireDate = jsonObject.getString("expire_date");
                f.isActive = jsonObject.getString("is_active");

                MainActivity.walletBalanceTv.setText(String.valueOf(f.getCoinTotal()));

                f.totalCoinsText.setText(String.valueOf(f.getCoinTotal()));

                // getString returns a JSON null as the text "null", so that value is shown as
                // "NA".
                if(!f.getSubscribeDate().equals("null")){
                    f.subscribeDateText.setText(f.getSubscribeDate());
                }else {
                    f.subscribeDateText.setText("NA");
                }

                if(!f.getExpireDate().equals("null")){
                    f.expireDateText.setText(f.getExpireDate());
                }else {
                    f.expireDateText.setText("NA");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
