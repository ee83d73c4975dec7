package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.d.a.i0.c_2;

// Stand-in for Braintree's Drop-in screen: shows nothing and finishes cancelled, unless a test called setPaid(true),
// then RESULT_OK with a test nonce in EXTRA_DROP_IN_RESULT.
public class DropInActivity extends Activity {

    public static final String EXTRA_DROP_IN_RESULT = "com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT";
    private static volatile boolean paid;

    // For tests only.
    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DROP_IN_RESULT, new c_2("fake-valid-nonce")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
