package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

// Stand-in for GoogleApiClient (real and renamed members): connected from build() until disconnect(); reaches nothing.
public class GoogleApiClient {

    private boolean connected = true;

    public boolean isConnected() {
        return connected;
    }

    // isConnected
    public boolean d() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    /**
     * Empty here, so the client stays connected, whereas Play services' stopAutoManage also
     * disconnects it.
     */
    public void stopAutoManage(Activity activity) {
    }

    // stopAutoManage
    public void a(Activity activity) {
    }

    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        connected = true;
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    // clearDefaultAccountAndReconnect
    public PendingResult<Status> a() {
        return clearDefaultAccountAndReconnect();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The activity and listener are ignored, and no lifecycle is managed; the listener is
         * never called.
         */
        public Builder enableAutoManage(Activity activity, int clientId, OnConnectionFailedListener listener) {
            return this;
        }

        // api is Auth.GOOGLE_SIGN_IN_API
        public Builder addApi(Object api, GoogleSignInOptions options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    // Builder (renamed members)
    public static class a_2 extends Builder {
        public a_2(Context context) {
            super(context);
        }

        // enableAutoManage
        public a_2 a(Activity activity, int clientId, c_2 listener) {
            return this;
        }

        // addApi
        public a_2 a(Object api, GoogleSignInOptions options) {
            addApi(api, options);
            return this;
        }

        // build
        public GoogleApiClient a() {
            return build();
        }
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    // OnConnectionFailedListener (renamed)
    public interface c_2 {
        void a(c.h.b.c.e.b_2 result);
    }
}
