/*
 * Completion listener for the credential sign-in started in OtpPhoneAuthCallbacks. When task.d()
 * is true, it clears the six OTP fields and continues according to the activity's requestTag.
 * "regulerSignUp" calls submitOtpRequest, and "forgetPassword" opens ResetPasswordActivity with
 * the country code and phone number as extras.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.fentevan.canyoufastercash.activity.OTPActivity;
import com.fentevan.canyoufastercash.activity.ResetPasswordActivity;

import c.h.b.c.m.c_2;
import c.h.b.c.m.h_2;
import c.h.c.k.d_2;
import c.h.c.k.j_2;

public class OtpVerificationListener implements c_2<d_2> {

    public final OTPActivity activity;

    public OtpVerificationListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2<d_2> task) {
        if (task.d()) {
            activity.otpInput1.setText("");
            activity.otpInput2.setText("");
            activity.otpInput3.setText("");
            activity.otpInput4.setText("");
            activity.otpInput5.setText("");
            activity.otpInput6.setText("");
            // requestTag must be non-null, since equals is called on it. Any other value ends
            // here, with the fields already cleared.
            if (activity.requestTag.equals("regulerSignUp")) {
                activity.submitOtpRequest();
            } else if (activity.requestTag.equals("forgetPassword")) {
                Intent intent = new Intent(activity, ResetPasswordActivity.class);
                // The plus sign is added here, so a countryCode of 44 is sent as "+44".
                intent.putExtra("ccode", "+" + activity.countryCode);
                intent.putExtra("phone", activity.phoneNumber);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        } else {
            // Only this exception type produces a message; every other failure passes silently.
            if (task.a() instanceof j_2) {
                Snackbar.make(activity.parentLayout, "verification code entered was invalid.", Snackbar.LENGTH_LONG).j();
            }
        }
    }
}
