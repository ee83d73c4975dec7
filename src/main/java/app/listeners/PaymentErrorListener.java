package app.listeners;

import com.fentevan.canyoufastercash.activity.PaymentVerifictionActivity;

import c.a.c.u;
import c.a.c.q.a_2;

public class PaymentErrorListener implements a_2 {
    public PaymentErrorListener(PaymentVerifictionActivity activity){

    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }

}
