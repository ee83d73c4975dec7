/*
 * Handles a failed profile update request from Volley by dismissing the progress dialog it was
 * given and printing the error's stack trace; nothing else on screen changes.
 */
package app.dice;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileUpdateErrorListener implements Response.ErrorListener {

        public final ProgressDialog progressDialog;

        public ProfileUpdateErrorListener(ProfileFragment fragment, ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;

        }

        @Override
        public void onErrorResponse(VolleyError error) {

            progressDialog.dismiss();
            error.printStackTrace();
        }
    }
