/*
 * Phone-number verification callbacks for OTPActivity. One overload stores the verification id and
 * resend token on the activity. Another passes a received credential to the activity's
 * firebaseAuth and registers an OtpVerificationListener on what that call returns. The third
 * handles failures: for either of the two exception types it checks, it logs, shows a message,
 * clears all six OTP inputs and leaves the screen through onBackPressed.
 */
package app.listeners;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.activity.OTPActivity;

import c.h.c.e_2;
import c.h.c.i_2;
import c.h.c.k.a0;
import c.h.c.k.b0;
import c.h.c.k.j_2;
import c.h.c.k.z;

public class OtpPhoneAuthCallbacks extends b0 {

    public final OTPActivity activity;

    public OtpPhoneAuthCallbacks(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String mVerificationId, a0 mResendToken) {
        activity.verificationId = mVerificationId;
        activity.resendToken = mResendToken;
    }

    @Override
    public void a(z credential) {
        activity.firebaseAuth.a(credential).a(activity, new OtpVerificationListener(activity));
    }

    @Override
    public void a(e_2 exception) {
        // Any other exception type is ignored: nothing is logged and the inputs are kept.
        if (exception instanceof j_2) {
            Log.d("PhoneAuth", "Invalid credential: " + exception.getLocalizedMessage());
            Snackbar.make(activity.parentLayout, "Invalid OTP", Snackbar.LENGTH_LONG).j();
            activity.otpInput1.setText("");
            activity.otpInput2.setText("");
            activity.otpInput3.setText("");
            activity.otpInput4.setText("");
            activity.otpInput5.setText("");
            activity.otpInput6.setText("");
            // A NullPointerException raised during back navigation is caught and printed, so this
            // callback cannot crash the app.
            try {
                activity.onBackPressed();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        } else if (exception instanceof i_2) {
            Log.d("PhoneAuth", "SMS Quota exceeded.");
            Snackbar.make(activity.parentLayout, "SMS Quota exceeded.", Snackbar.LENGTH_LONG).j();
            activity.otpInput1.setText("");
            activity.otpInput2.setText("");
            activity.otpInput3.setText("");
            activity.otpInput4.setText("");
            activity.otpInput5.setText("");
            activity.otpInput6.setText("");
            try {
                activity.onBackPressed();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }
}
