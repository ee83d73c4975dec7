package com.google.android.gms.common.api;

import c.h.b.c.e.m.k_2;

// Stand-in for Play services Status: a status code, 0 for success.
public class Status implements k_2 {

    public static final Status RESULT_SUCCESS = new Status(0);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code <= 0;
    }

    // isSuccess
    public boolean g() {
        return isSuccess();
    }
}
