/*
 * Reads the referral summary reply, a JSON object whose "result" array holds one entry. When
 * success is "1", it writes the referer and coins into the activity's text views. Any other
 * success value shows a generic toast, and JSON errors are only printed.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralsResponseListener implements Response.Listener<String> {

    public final MyReferralsActivity activity;

    public ReferralsResponseListener(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            JSONObject no = jsonArray.getJSONObject(0);
            String success = no.getString("success");
            if (success.equals("1")) {
                activity.refererText.setText(no.getString("referer"));
                // A coins value that reads as the text "null" is shown as 0; on Android, getString
                // returns that text for a JSON null.
                if (no.getString("coins").equals("null")) {
                    activity.coinsText.setText("0");
                } else {
                    activity.coinsText.setText(no.getString("coins"));
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
