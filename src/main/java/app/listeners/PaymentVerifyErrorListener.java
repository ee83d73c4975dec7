package app.listeners;

import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

import c.a.c.u;
import c.a.c.q.a_2;

public class PaymentVerifyErrorListener implements a_2 {
    public final PaymentVerifictionActivity activity;

    public PaymentVerifyErrorListener(PaymentVerifictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
        activity.submitButton.setEnabled(true);
    }

}
