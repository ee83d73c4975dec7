package c.m.a;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.Map;

// Stand-in for Paytm's PaytmPGService (renamed): opens no payment page; answers the transaction unpaid (STATUS TXN_FAILURE)
// unless a test called setPaid(true), then TXN_SUCCESS with a TXNID.
public class d_2 {

    private static volatile boolean paid;
    private c_2 order;

    // For tests only.
    public static void setPaid(boolean value) {
        paid = value;
    }

    // getStagingService
    public static d_2 c() {
        return new d_2();
    }

    // initialize(order, certificate)
    public void a(c_2 order, Object certificate) {
        this.order = order;
    }

    // startPaymentTransaction
    public void a(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams, e_2 callback) {
        Map<String, String> parameters = order == null ? Collections.<String, String>emptyMap() : order.a;
        Bundle response = new Bundle();
        response.putString("ORDERID", parameters.get("ORDER_ID"));
        response.putString("TXNAMOUNT", parameters.get("TXN_AMOUNT"));
        if (paid) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("TXNID", "TXN" + System.currentTimeMillis());
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "Payment not made");
        }
        callback.a(response);
    }
}
