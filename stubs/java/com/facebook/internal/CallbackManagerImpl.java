package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

// Stand-in for Facebook's CallbackManagerImpl: login answers at once, so no result comes back here.
public class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
