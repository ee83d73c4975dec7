package app.dice;

import android.app.ProgressDialog;

/**
 * Closes the progress dialog on any request error. The fragment argument is not kept.
 */
public class ProfileUpdateErrorListener implements c.a.c.q.a_2 {

        public final ProgressDialog progressDialog;

        public ProfileUpdateErrorListener(ProfileFragment x, ProgressDialog y) {
            progressDialog = y;

        }

        @Override
        public void a(c.a.c.u error) {

            progressDialog.dismiss();
            error.printStackTrace();
        }
    }
