/*
 * Parses the server's welcome reply. When "success" is "1", it copies eight values from the first
 * element of the "result" array into MainActivity's public fields. It then opens the subscribe
 * dialog, but only while "is_seen" still holds the literal "null".
 */
package app.listeners;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeDialogResponseListener implements Response.Listener<String> {

    public final MainActivity activity;

    public WelcomeDialogResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray arr = obj.getJSONArray("result");
            JSONObject resultObj = arr.getJSONObject(0);
            if (resultObj.getString("success").equals("1")) {

                // The JSON keys do not match the field names; for example, referCode comes from
                // "icon" and offerUrl from "is_seen". The dialog call below passes six of the text
                // fields and the count in this same order.
                activity.whatsappLink = resultObj.getString("id");
                activity.referCode = resultObj.getString("icon");
                activity.appLinkCode = resultObj.getString("title");
                activity.shareLink = resultObj.getString("description");
                activity.referralMessage = resultObj.getString("external_link");
                activity.telegramLink = resultObj.getString("button_text");
                activity.offerUrl = resultObj.getString("is_seen");
                activity.pendingRewardCount = resultObj.getInt("coins");

                // Only shown while "is_seen" is still unset
                if (activity.offerUrl.equals("null")) {
                    activity.showSubscribeDialog(activity.whatsappLink, activity.referCode, activity.appLinkCode, activity.shareLink, activity.referralMessage, activity.telegramLink, activity.pendingRewardCount);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
