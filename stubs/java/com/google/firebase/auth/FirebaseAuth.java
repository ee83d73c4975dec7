package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import c.h.b.c.m.d0;
import c.h.b.c.m.h_2;
import c.h.c.k.a0;
import c.h.c.k.b0;
import c.h.c.k.j_2;
import c.h.c.k.z;

// Stand-in for FirebaseAuth phone sign-in: sends no SMS; logs the code it would send (tag "FirebaseAuth"),
// reports code-sent, and signs in only with that code; any other code fails with j_2 (invalid credentials).
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    // verification id -> code
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(c.h.c.d_2 app) {
        return INSTANCE;
    }

    // verifyPhoneNumber
    public void a(String phoneNumber, long timeout, TimeUnit unit, final b0 callbacks, Activity activity,
                  Executor executor, boolean forceResend, a0 token) {
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(verificationId, code);
        Log.i("FirebaseAuth", "SMS code for " + phoneNumber + ": " + code + " (verification id " + verificationId + ")");
        executor.execute(() -> callbacks.a(verificationId, new a0()));
    }

    // signInWithCredential
    public h_2<c.h.c.k.d_2> a(z credential) {
        if (credential.b != null && credential.b.equals(codes.get(credential.a))) {
            return d0.done(new c.h.c.k.d_2() { }, null);
        }
        return d0.done(null, new j_2("The sms verification code used to create the phone auth credential is invalid."));
    }
}
