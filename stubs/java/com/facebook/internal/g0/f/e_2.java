package com.facebook.internal.g0.f;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import c.h.b.c.a.w.b_2;
import c.h.b.c.h.a.tg;

// Stand-in for the static Play services helpers that the code calls under this one name (MobileAds, Preconditions, SafeParcelable).
public class e_2 {

    // MobileAds.initialize
    public static void a(Context context, String appId) {
    }

    // MobileAds.getRewardedVideoAdInstance
    public static b_2 c(Context context) {
        return new tg();
    }

    // Preconditions.checkNotEmpty
    public static String b(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    // Preconditions.checkNotNull
    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    // Reads a parcelable written as bytes into the Intent's extra; null when absent.
    public static <T> T a(Intent intent, String name, Parcelable.Creator<T> creator) {
        byte[] bytes = intent.getByteArrayExtra(name);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
