package app.listeners;

import android.widget.Toast;

import com.fentevan.canyoufastercash.activity.MyReferralsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import c.a.c.q.b_2;

public class ReferralsResponseListener implements b_2 {

    public final MyReferralsActivity activity;

    public ReferralsResponseListener(MyReferralsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            JSONObject no = jsonArray.getJSONObject(0);
            String success = no.getString("success");
            if (success.equals("1")) {
                activity.refererText.setText(no.getString("referer"));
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
