package com.facebook.internal;

import android.content.Intent;

import c.f.g_2;

// Stand-in for Facebook's CallbackManagerImpl (renamed): login answers at once, so no result comes back here.
public class d_2 implements g_2 {
    // onActivityResult
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
