package c.m.a;

import android.os.Bundle;

// Stand-in for Paytm's PaytmPaymentTransactionCallback (renamed).
public interface e_2 {
    // onTransactionResponse
    void a(Bundle response);

    // networkNotAvailable
    void o();

    // clientAuthenticationFailed
    void b(String message);

    // someUIErrorOccurred
    void c(String message);

    // onErrorLoadingWebPage
    void a(int code, String message, String url);

    // onBackPressedCancelTransaction
    void m();

    // onTransactionCancel
    void a(String message, Bundle response);
}
