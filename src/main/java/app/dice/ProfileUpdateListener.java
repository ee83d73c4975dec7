/*
 * Handles the server's reply to a profile update, which it expects in the shape
 * {"result":[{"success":...,"msg":...}]}. Every path dismisses progressDialog first, including a
 * parse failure. A success of "1" leaves the screen through fragment.p().onBackPressed() and shows
 * a toast. Any other value shows a snackbar on fragment.scrollView.
 */
package app.dice;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUpdateListener implements Response.Listener<String> {
        public final ProfileFragment fragment;
        public final ProgressDialog progressDialog;

        public ProfileUpdateListener(ProfileFragment fragment, ProgressDialog progressDialog)
        {
            this.fragment = fragment;
            this.progressDialog = progressDialog;

        }

        @Override
        public void onResponse(String response) {
            String result = response;

            try {
                JSONObject obj = new JSONObject(result);
                JSONArray arr = obj.getJSONArray("result");
                JSONObject jsonObject = arr.getJSONObject(0);


                // Both keys must be present, because getString throws JSONException when "msg" is
                // missing. A reply of {"result":[{"success":"1"}]} therefore takes the catch path
                // and only dismisses the dialog.
                String success = jsonObject.getString("success");
                String msg = jsonObject.getString("msg");

                if(success.equals("1"))
                {
                    progressDialog.dismiss();
                    fragment.p().onBackPressed();
                    Toast.makeText(fragment.p(), "Your profile has been updated.", Toast.LENGTH_LONG).show();
                }
                else
                {
                    progressDialog.dismiss();
                    Snackbar.make(fragment.scrollView,
                            "Failed!!! Please try again.", Snackbar.LENGTH_LONG).j();
                }
            } catch (JSONException e) {
                progressDialog.dismiss();
                e.printStackTrace();

            }

        }
    }
