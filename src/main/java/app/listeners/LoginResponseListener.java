/*
 * Handles the server's reply to a login request, which is a JSON object whose "result" array holds
 * one entry with "success" and "msg" strings. When success is "1", it saves the activity's
 * username and the identifier given at construction through the session manager, then opens
 * MainActivity as a fresh task and finishes the login screen. When success is "0", it only reports
 * the message. The progress dialog is hidden once parsing completes and also when parsing fails.
 */
package app.listeners;

import android.content.Intent;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.activity.LoginActivity;
import com.fentevan.canyoufastercash.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener<String> {

    /**
     * Saved with the username only when the login succeeds.
     */
    public final String loginIdentifier;
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity, String loginIdentifier) {
        this.activity = activity;
        this.loginIdentifier = loginIdentifier;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            JSONObject no = jsonArray.getJSONObject(0);
            String success = no.getString("success");
            String msg = no.getString("msg");

            // A success value other than "0" or "1" matches neither branch, so the only effect is
            // hiding the progress dialog.
            if (success.equals("0")) {
                Snackbar.make(activity.coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).j();
            } else if (success.equals("1")) {
                Snackbar.make(activity.coordinatorLayout, "" + msg, Snackbar.LENGTH_LONG).j();
                activity.sessionManager.saveLogin(activity.username, loginIdentifier);
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                // Together these flags clear the existing task, so pressing Back in MainActivity
                // cannot return to the login screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
            activity.hideProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressDialog();
            Snackbar.make(activity.coordinatorLayout, "Something went wrong", Snackbar.LENGTH_LONG).j();
        }
    }
}
