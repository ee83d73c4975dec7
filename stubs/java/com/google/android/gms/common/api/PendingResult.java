package com.google.android.gms.common.api;

import c.h.b.c.e.m.k_2;
import c.h.b.c.e.m.l_2;

// Stand-in for Play services PendingResult: already done; a callback gets the result at once.
public class PendingResult<R extends k_2> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }

    // setResultCallback (renamed callback type)
    public void a(l_2 callback) {
        callback.a(result);
    }
}
