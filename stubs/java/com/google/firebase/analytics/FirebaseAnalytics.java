package com.google.firebase.analytics;

import android.content.Context;

// Stand-in for FirebaseAnalytics: records nothing.
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /**
     * Only the instance exists here, with no event-logging methods such as logEvent.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
