/*
 * Handles the verification reply by reading "success" and "msg" from the first element of the
 * "result" array. For "0" it re-enables the submit button and shows msg in a long toast. For "1"
 * it does the same and then starts MainActivity in a cleared task, so the user lands on a fresh
 * main screen. Any other value does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.MainActivity;
import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVerifyResponseListener implements Response.Listener<String> {
    public final PaymentVerifictionActivity activity;

    public PaymentVerifyResponseListener(PaymentVerifictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        //response data parsing into json
        try {
            JSONObject jsonobject = new JSONObject(response);
            JSONArray jsonarray = jsonobject.getJSONArray("result");
            jsonobject = jsonarray.getJSONObject(0);

            String success = jsonobject.getString("success");
            // Read before the success check, so a reply without "msg" throws and neither branch
            // runs, even on success.
            String msg = jsonobject.getString("msg");
            if (success.equals("0")) {

                activity.submitButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();

            } else if (success.equals("1")) {
                activity.submitButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();

                // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                // MainActivity starts.
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
